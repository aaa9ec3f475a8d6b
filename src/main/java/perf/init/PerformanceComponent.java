/*
 * Groups the dependencies of the performance component, set once through the constructor: the app
 * container, lazy providers of config and metrics, the event queue, remote config, the application
 * state monitor and the session manager. The logger is static, so every instance shares it.
 */
package perf.init;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

import appstate.ApplicationStateMonitor;
import events.PerfEventQueue;
import lazy.LazyProvider;
import metrics.MetricsRecorder;
import perfconfig.PerfConfigHolder;
import perflog.PerfLogger;
import platform.AppContainer;

/**
 * The performance component and the seven values it is built from.
 */
public final class PerformanceComponent {
    public static final PerfLogger logger = new PerfLogger();

    public final AppContainer app;
    /**
     * Through LazyProvider, the holder is created on the first get and reused after that. Building
     * the component does not create it.
     */
    public final LazyProvider<PerfConfigHolder> configHolder;
    public final PerfEventQueue eventQueue;
    public final LazyProvider<MetricsRecorder> metricsRecorder;
    public final RemoteConfigManager remoteConfigManager;
    public final ApplicationStateMonitor stateMonitor;
    public final SessionManager sessionManager;

    public PerformanceComponent(AppContainer app, LazyProvider<PerfConfigHolder> configHolder, PerfEventQueue eventQueue, LazyProvider<MetricsRecorder> metricsRecorder, RemoteConfigManager remoteConfigManager, ApplicationStateMonitor stateMonitor, SessionManager sessionManager) {
        this.app = app;
        this.configHolder = configHolder;
        this.eventQueue = eventQueue;
        this.metricsRecorder = metricsRecorder;
        this.remoteConfigManager = remoteConfigManager;
        this.stateMonitor = stateMonitor;
        this.sessionManager = sessionManager;
    }
}
