package perf.init;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

import app.perf.di.CacheProvider;
import app.perf.di.ComponentProviderFactory;
import app.perf.di.ConfigResolverProvider;
import app.perf.di.PerfDependencies;
import app.perf.di.SessionManagerProvider;
import appstate.ApplicationStateMonitor;
import events.PerfEventQueue;
import lazy.LazyProvider;
import metrics.MetricsRecorder;
import perfconfig.PerfConfigHolder;
import platform.AppContainer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PerfComponentFactoryTest {
    @Test
    public void factoryBuildsAComponentFromTheSevenProvidersOnEachCall() {
        PerfDependencies d = new PerfDependencies(AppContainer.getInstance(), new PerfEventQueue(),
                new LazyProvider<>(PerfConfigHolder::new), new LazyProvider<>(MetricsRecorder::new));
        PerfComponentFactory factory = new PerfComponentFactory(new SessionManagerProvider(d, 0), new CacheProvider(d),
                new ComponentProviderFactory(d, 0), new ComponentProviderFactory(d, 1), new ConfigResolverProvider(d, 1),
                new ConfigResolverProvider(d, 0), new SessionManagerProvider(d, 1));
        PerformanceComponent component = (PerformanceComponent) factory.get();
        assertSame(AppContainer.getInstance(), component.app);
        assertSame(d.remoteConfigManager, component.configHolder);
        assertSame(d.gaugeManager, component.eventQueue);
        assertSame(d.transportFactory, component.metricsRecorder);
        assertSame(RemoteConfigManager.getInstance(), component.remoteConfigManager);
        assertSame(ApplicationStateMonitor.getInstance(), component.stateMonitor);
        assertSame(SessionManager.getInstance(), component.sessionManager);
        assertNotSame(component, factory.get());
        try {
            new ConfigResolverProvider(null, 0).get();
            fail();
        } catch (NullPointerException expected) {
        }
    }

    @Test
    public void initListenerFailsOnceTheContainerIsDeleted() {
        AppContainer app = AppContainer.getInstance();
        new PerfInitListener().onInit();
        app.delete();
        try {
            new PerfInitListener().onInit();
            fail();
        } catch (IllegalStateException expected) {
        }
    }
}
