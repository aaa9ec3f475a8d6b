package crashlytics.nativeapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import deferred.DeferredProvider;
import report.NativeSessionFiles;

@RunWith(RobolectricTestRunner.class)
public class DeferredNativeComponentTest {
    /** The native component as a loaded native library would hand it over. */
    private static final class Native implements NativeComponent {
        final NativeLogger logger = new NativeLogger() {
        };
        final List<String> opened = new ArrayList<>();

        @Override public NativeLogger getLogger(String sessionId) {
            return logger;
        }
        @Override public boolean hasSession(String sessionId) {
            return opened.contains(sessionId);
        }
        @Override public boolean isReady() {
            return true;
        }
        @Override public void openSession(String sessionId, String generatorName, long timestamp, NativeSessionFiles sessionData) {
            opened.add(sessionId + "/" + generatorName + "/" + timestamp);
        }
    }

    private final DeferredProvider<NativeComponent> provider = new DeferredProvider<>();
    private final DeferredNativeComponent deferred = new DeferredNativeComponent(provider);
    private final Native component = new Native();

    @Test
    public void callsGoToTheComponentOnceProvided() {
        assertSame(DeferredNativeComponent.noOp, deferred.getLogger("s"));
        assertFalse(deferred.isReady());
        assertFalse(deferred.hasSession("s"));
        provider.provide(component);
        assertSame(component.logger, deferred.getLogger("s"));
        assertTrue(deferred.isReady());
    }

    @Test
    public void openSessionReachesTheComponentWhenItArrives() {
        deferred.openSession("s1", "gen", 10L, new NativeSessionFiles());
        assertFalse(deferred.hasSession("s1/gen/10"));
        provider.provide(component);
        assertEquals(List.of("s1/gen/10"), component.opened);
        deferred.openSession("s2", "gen", 20L, new NativeSessionFiles());
        assertTrue(deferred.hasSession("s2/gen/20"));
    }
}
