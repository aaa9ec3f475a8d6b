/*
 * Returns one of two dependencies stored in PerfDependencies, picked by the id given at
 * construction: id 0 gives the gaugeManager event queue, and any other id, for example 1 or -1,
 * gives the transportFactory lazy provider. Each value passes through AppLogger.checkNotNull
 * before it is returned.
 */
package app.perf.di;

import events.PerfEventQueue;

import javax.inject.Provider;

import lazy.LazyProvider;

import logging.AppLogger;

import metrics.MetricsRecorder;

public final class ComponentProviderFactory implements Provider {
    public final PerfDependencies component;
    public final int id;

    public ComponentProviderFactory(PerfDependencies component, int id) {
        this.id = id;
        this.component = component;
    }

    @Override // inject.Provider
    public final Object get() {
        // id selects which dependency this provider returns
        switch (this.id) {
            case 0:
                PerfEventQueue gaugeManager = this.component.gaugeManager;
                AppLogger.checkNotNull(gaugeManager);
                return gaugeManager;
            default:
                LazyProvider<MetricsRecorder> transportFactory = this.component.transportFactory;
                AppLogger.checkNotNull(transportFactory);
                return transportFactory;
        }
    }
}
