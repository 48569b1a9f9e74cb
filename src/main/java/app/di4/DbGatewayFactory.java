/*
 * Supplies a SettingsStore by passing an EncryptedRepository and a RemoteConfigManager to
 * AnalyticsModule.provideRepository. The constructor only stores the module and two providers;
 * get() resolves both providers, in that order, each time it runs and returns the module's
 * non-null result.
 */
package app.di4;

import app.analytics.RemoteConfigManager;
import app.payment2.SettingsStore;
import encrypted.storage.EncryptedRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DbGatewayFactory implements Factory<SettingsStore> {
    private final AnalyticsModule module;
    private final Provider<EncryptedRepository> clientFactory;
    private final Provider<RemoteConfigManager> dataSource;
    public DbGatewayFactory(AnalyticsModule analyticsModule, Provider<EncryptedRepository> clientFactoryProvider, Provider<RemoteConfigManager> dataSourceProvider) {
        this.module = analyticsModule;
        this.clientFactory = clientFactoryProvider;
        this.dataSource = dataSourceProvider;
    }

    public static DbGatewayFactory create(AnalyticsModule analyticsModule, Provider<EncryptedRepository> clientFactoryProvider, Provider<RemoteConfigManager> dataSourceProvider) {
        return new DbGatewayFactory(analyticsModule, clientFactoryProvider, dataSourceProvider);
    }

    /**
     * Takes already-resolved values, so callers that have them skip the providers; a null from
     * provideRepository throws NullPointerException here.
     */
    public static SettingsStore provideDbGateway(AnalyticsModule analyticsModule, EncryptedRepository encryptedRepository, RemoteConfigManager remoteConfigManager) {
        return Preconditions.checkNotNull(analyticsModule.provideRepository(encryptedRepository, remoteConfigManager));
    }

    @Override // injection.Factory, javax.inject.Provider
    public SettingsStore get() {
        // Argument order matches provideRepository's parameters: repository first, config manager
        // second.
        return provideDbGateway(this.module, this.clientFactory.get(), this.dataSource.get());
    }
}
