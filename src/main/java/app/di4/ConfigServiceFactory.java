/*
 * Supplies the RawCache. Each get() fetches a Cache and an EncryptedRepository and has
 * AppModule.provideCacheRepository combine them, rejecting a null result with
 * NullPointerException.
 */
package app.di4;

import app.cache.Cache;
import app.cache.RawCache;
import encrypted.storage.EncryptedRepository;

import javax.inject.Provider;

public final class ConfigServiceFactory implements dagger.internal.Factory<RawCache> {
  private final AppModule module;

  private final Provider<Cache> cacheProvider;

  private final Provider<EncryptedRepository> repositoryProvider;

  public ConfigServiceFactory(AppModule module, Provider<Cache> cacheProvider,
      Provider<EncryptedRepository> repositoryProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RawCache get() {
    // Nothing is cached, so every get() calls both providers and the module again.
    return provideConfigService(module, cacheProvider.get(), repositoryProvider.get());
  }

  public static ConfigServiceFactory create(AppModule module, Provider<Cache> cacheProvider,
      Provider<EncryptedRepository> repositoryProvider) {
    return new ConfigServiceFactory(module, cacheProvider, repositoryProvider);
  }

  /**
   * Static form of get() for callers that already hold both values. The arguments must stay in
   * cache, repository order.
   */
  public static RawCache provideConfigService(AppModule module, Cache cache,
      EncryptedRepository repository) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideCacheRepository(cache, repository));
  }
}
