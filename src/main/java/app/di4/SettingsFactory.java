/*
 * Builds the SessionHeaderInterceptor through ApiModule.provideRequestInterceptor from an
 * AuthSessionManager and two String values. ApigeeApiFactory and ChannelServicesFactory both take
 * this type as their interceptorProvider.
 */
package app.di4;

import javax.inject.Provider;

import app.environment.AuthSessionManager;
import app.network.SessionHeaderInterceptor;
import dagger.internal.Factory;

public final class SettingsFactory implements Factory<SessionHeaderInterceptor> {
    private final ApiModule module;

    private final Provider<AuthSessionManager> configProvider;

    /**
     * keyProvider and nameProvider are both String providers, so the compiler cannot catch them
     * being swapped. Keep key before name in every signature and call here to match
     * provideRequestInterceptor.
     */
    private final Provider<String> keyProvider;

    private final Provider<String> nameProvider;

    public SettingsFactory(ApiModule module, Provider<AuthSessionManager> configProvider,
            Provider<String> keyProvider, Provider<String> nameProvider) {
        this.module = module;
        this.configProvider = configProvider;
        this.keyProvider = keyProvider;
        this.nameProvider = nameProvider;
    }

    public static SettingsFactory create(ApiModule module, Provider<AuthSessionManager> configProvider,
            Provider<String> keyProvider, Provider<String> nameProvider) {
        return new SettingsFactory(module, configProvider, keyProvider, nameProvider);
    }

    public static SessionHeaderInterceptor provideSettings(ApiModule module, AuthSessionManager config, String key, String name) {
        // A null interceptor from the module throws NullPointerException here.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideRequestInterceptor(config, key, name));
    }

    @Override
    public SessionHeaderInterceptor get() {
        // Resolves all three inputs on each call.
        return provideSettings(module, configProvider.get(), keyProvider.get(), nameProvider.get());
    }
}
