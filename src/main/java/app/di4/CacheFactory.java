/*
 * Supplies a Cache by handing a Serializer to AppModule.provideCache. get() pulls the Serializer
 * from its provider on demand, and a null result from the module is rejected with a
 * NullPointerException.
 */
package app.di4;

import app.cache.Cache;
import app.provider.Serializer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CacheFactory implements Factory<Cache> {
    private final AppModule module;
    /**
     * Holds a Serializer provider despite its name; it is read at each get(), not at construction.
     */
    private final Provider<Serializer> httpClient;

    public CacheFactory(AppModule appModule, Provider<Serializer> httpClientProvider) {
        this.module = appModule;
        this.httpClient = httpClientProvider;
    }

    public static CacheFactory create(AppModule appModule, Provider<Serializer> httpClientProvider) {
        return new CacheFactory(appModule, httpClientProvider);
    }

    public static Cache provideCache(AppModule appModule, Serializer serializer) {
        return Preconditions.checkNotNull(appModule.provideCache(serializer));
    }

    @Override // injection.Factory, javax.inject.Provider
    public Cache get() {
        return provideCache(this.module, this.httpClient.get());
    }
}
