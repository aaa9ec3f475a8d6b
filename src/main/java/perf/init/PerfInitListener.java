/*
 * When called, the init callback reads the component's static logger, fetches the AppContainer
 * singleton, calls its checkNotDeleted, and looks up the PerformanceComponent in its components
 * map.
 */
package perf.init;

import perflog.PerfLogger;

import platform.AppContainer;

import startup.PerfInitializer;

public final class PerfInitListener implements PerfInitializer.InitCallback {
    @Override
    public final void onInit() {
        PerfLogger logger = PerformanceComponent.logger;
        AppContainer app = AppContainer.getInstance();
        app.checkNotDeleted();
        PerformanceComponent component = (PerformanceComponent)app.components.get(PerformanceComponent.class);
    }
}
