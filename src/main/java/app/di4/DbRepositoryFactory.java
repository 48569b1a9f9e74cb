/*
 * Supplies a KeyValueStore by handing a RemoteConfigManager to
 * AnalyticsModule.provideConfigSource, with get() resolving the provider at call time and
 * rejecting a null result.
 */
package app.di4;

import app.analytics.RemoteConfigManager;
import app.payment2.KeyValueStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DbRepositoryFactory implements Factory<KeyValueStore> {
    private final AnalyticsModule module;
    /**
     * Provider of the RemoteConfigManager; it is not called until get(), so construction does not
     * build it.
     */
    private final Provider<RemoteConfigManager> dataSource;
    public DbRepositoryFactory(AnalyticsModule analyticsModule, Provider<RemoteConfigManager> dataSourceProvider) {
        this.module = analyticsModule;
        this.dataSource = dataSourceProvider;
    }

    public static DbRepositoryFactory create(AnalyticsModule analyticsModule, Provider<RemoteConfigManager> dataSourceProvider) {
        return new DbRepositoryFactory(analyticsModule, dataSourceProvider);
    }

    public static KeyValueStore provideDbRepository(AnalyticsModule analyticsModule, RemoteConfigManager remoteConfigManager) {
        return Preconditions.checkNotNull(analyticsModule.provideConfigSource(remoteConfigManager));
    }

    @Override // injection.Factory, javax.inject.Provider
    public KeyValueStore get() {
        // No instance is kept here; reuse across calls depends on the module method and the
        // provider.
        return provideDbRepository(this.module, this.dataSource.get());
    }
}
