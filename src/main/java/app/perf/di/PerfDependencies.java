/*
 * Bundles the four values the perf providers hand out: SessionManagerProvider reads firebaseApp,
 * ComponentProviderFactory reads gaugeManager and transportFactory, and CacheProvider reads
 * remoteConfigManager. Each field is final and set once by the constructor.
 */
package app.perf.di;

import platform.AppContainer;

import events.PerfEventQueue;

import lazy.LazyProvider;

import metrics.MetricsRecorder;

import perfconfig.PerfConfigHolder;

public final class PerfDependencies {
    public final AppContainer firebaseApp;
    public final PerfEventQueue gaugeManager;
    public final LazyProvider<PerfConfigHolder> remoteConfigManager;
    public final LazyProvider<MetricsRecorder> transportFactory;

    public PerfDependencies(AppContainer firebaseApp, PerfEventQueue gaugeManager, LazyProvider<PerfConfigHolder> remoteConfigManager, LazyProvider<MetricsRecorder> transportFactory) {
        this.firebaseApp = firebaseApp;
        this.gaugeManager = gaugeManager;
        this.remoteConfigManager = remoteConfigManager;
        this.transportFactory = transportFactory;
    }
}
