/*
 * Hands out the lazy PerfConfigHolder provider stored in PerfDependencies.remoteConfigManager,
 * passing it through AppLogger.checkNotNull first; each get returns the same stored reference.
 */
package app.perf.di;

import javax.inject.Provider;

import lazy.LazyProvider;

import logging.AppLogger;

import perfconfig.PerfConfigHolder;

public final class CacheProvider implements Provider {
    public final PerfDependencies component;

    public CacheProvider(PerfDependencies componentImpl) {
        this.component = componentImpl;
    }

    @Override // inject.Provider
    public final Object get() {
        LazyProvider<PerfConfigHolder> remoteConfigManager = this.component.remoteConfigManager;
        AppLogger.checkNotNull(remoteConfigManager);
        return remoteConfigManager;
    }
}
