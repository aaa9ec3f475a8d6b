/*
 * Returns a process-wide singleton picked by the id given at construction: id 0 gives
 * ApplicationStateMonitor.getInstance(), and any other id gives Firebase's
 * RemoteConfigManager.getInstance(). Neither branch reads a field of the component.
 */
package app.perf.di;

import appstate.ApplicationStateMonitor;

import com.google.firebase.perf.config.RemoteConfigManager;

import javax.inject.Provider;

import logging.AppLogger;

public final class ConfigResolverProvider implements Provider {
    public final PerfDependencies component;
    public final int id;

    public ConfigResolverProvider(PerfDependencies component, int id) {
        this.id = id;
        this.component = component;
    }

    @Override // inject.Provider
    public final Object get() {
        // id selects which dependency this provider returns
        switch (this.id) {
            case 0:
                // getClass() is called only because it throws NullPointerException when component
                // is null; its result is discarded.
                this.component.getClass();
                ApplicationStateMonitor applicationStateMonitor = ApplicationStateMonitor.getInstance();
                AppLogger.checkNotNull(applicationStateMonitor);
                return applicationStateMonitor;
            default:
                this.component.getClass();
                RemoteConfigManager remoteConfigManager = RemoteConfigManager.getInstance();
                AppLogger.checkNotNull(remoteConfigManager);
                return remoteConfigManager;
        }
    }
}
