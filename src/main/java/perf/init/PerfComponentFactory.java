/*
 * Injection provider that assembles a PerformanceComponent from seven other providers. Each get
 * call asks every provider for its value and constructs a new component, so nothing is cached
 * here; any reuse depends on the providers passed in. The config holder and metrics recorder
 * arrive wrapped in LazyProvider and are passed on in that form.
 */
package perf.init;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

import app.perf.di.CacheProvider;
import app.perf.di.ComponentProviderFactory;
import app.perf.di.ConfigResolverProvider;
import app.perf.di.SessionManagerProvider;

import appstate.ApplicationStateMonitor;

import lazy.LazyProvider;

import javax.inject.Provider;

import events.PerfEventQueue;

import platform.AppContainer;

import perfconfig.PerfConfigHolder;

import metrics.MetricsRecorder;

public final class PerfComponentFactory implements Provider {
    public final Provider<LazyProvider<PerfConfigHolder>> configHolderProvider;
    public final Provider<LazyProvider<MetricsRecorder>> metricsRecorderProvider;
    public final Provider<AppContainer> appProvider;
    public final Provider<PerfEventQueue> eventQueueProvider;
    public final Provider<RemoteConfigManager> remoteConfigManagerProvider;
    public final Provider<ApplicationStateMonitor> stateMonitorProvider;
    public final Provider<SessionManager> sessionManagerProvider;

    /**
     * The seven arguments are stored as given; none is called until get runs.
     */
    public PerfComponentFactory(SessionManagerProvider appSource, CacheProvider configHolderSource, ComponentProviderFactory eventQueueSource, ComponentProviderFactory metricsRecorderSource, ConfigResolverProvider remoteConfigManagerSource, ConfigResolverProvider stateMonitorSource, SessionManagerProvider sessionManagerSource) {
        this.appProvider = appSource;
        this.configHolderProvider = configHolderSource;
        this.eventQueueProvider = eventQueueSource;
        this.metricsRecorderProvider = metricsRecorderSource;
        this.remoteConfigManagerProvider = remoteConfigManagerSource;
        this.stateMonitorProvider = stateMonitorSource;
        this.sessionManagerProvider = sessionManagerSource;
    }

    @Override
    public final Object get() {
        // Arguments reach the component constructor in this order: app, config holder, event
        // queue, metrics recorder, remote config manager, state monitor, session manager. The raw
        // Provider interface makes the result an Object.
        return new PerformanceComponent(this.appProvider.get(), this.configHolderProvider.get(), this.eventQueueProvider.get(), this.metricsRecorderProvider.get(), this.remoteConfigManagerProvider.get(), this.stateMonitorProvider.get(), this.sessionManagerProvider.get());
    }
}
