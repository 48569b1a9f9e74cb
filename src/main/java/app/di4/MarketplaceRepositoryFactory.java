/*
 * Supplies a CatalogueSource by calling AppModule2.provideMarketplaceRepository with eight
 * dependencies. These are the MarketplaceService, account and auth services, an
 * EncryptedRepository, a scheduler source, a Cache, a RequestCodeResolver and a ClusterRequest.
 * The constructor and create() only store the providers. get() resolves them all and forwards the
 * values, in parameter order, to the static provideMarketplaceRepository. Callers holding the
 * values can call that method without an instance.
 */
package app.di4;

import app.account2.AccountRepository;
import app.auth3.AuthService;
import app.cache.Cache;
import app.cache.RequestCodeResolver;
import app.marketplace.CatalogueSource;
import app.payment2.ClusterRequest;
import app.payment2.SchedulerSource;
import com.valrevan.service.api.marketplace.MarketplaceService;
import encrypted.storage.EncryptedRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MarketplaceRepositoryFactory implements Factory<CatalogueSource> {
  private final AppModule2 module;

  /**
   * Supplies the MarketplaceService, which is the first module argument and is built elsewhere in
   * the graph.
   */
  private final Provider<MarketplaceService> marketplaceProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<AuthService> authServiceProvider;

  private final Provider<EncryptedRepository> encryptedRepositoryProvider;

  private final Provider<SchedulerSource> schedulerSourceProvider;

  private final Provider<Cache> cacheProvider;

  /**
   * Supplies the RequestCodeResolver, which is passed to the module right after the Cache.
   */
  private final Provider<RequestCodeResolver> requestCodeResolverProvider;

  /**
   * Supplies a ClusterRequest. Both this field and the matching parameter carry a Cache suffix in
   * their names, but the type is ClusterRequest.
   */
  private final Provider<ClusterRequest> clusterRequestCacheProvider;

  public MarketplaceRepositoryFactory(AppModule2 module, Provider<MarketplaceService> marketplaceProvider,
      Provider<AccountRepository> accountRepositoryProvider, Provider<AuthService> authServiceProvider,
      Provider<EncryptedRepository> encryptedRepositoryProvider, Provider<SchedulerSource> schedulerSourceProvider,
      Provider<Cache> cacheProvider, Provider<RequestCodeResolver> requestCodeResolverProvider,
      Provider<ClusterRequest> clusterRequestCacheProvider) {
    this.module = module;
    this.marketplaceProvider = marketplaceProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.authServiceProvider = authServiceProvider;
    this.encryptedRepositoryProvider = encryptedRepositoryProvider;
    this.schedulerSourceProvider = schedulerSourceProvider;
    this.cacheProvider = cacheProvider;
    this.requestCodeResolverProvider = requestCodeResolverProvider;
    this.clusterRequestCacheProvider = clusterRequestCacheProvider;
  }

  public static MarketplaceRepositoryFactory create(AppModule2 module,
      Provider<MarketplaceService> marketplaceProvider,
      Provider<AccountRepository> accountRepositoryProvider, Provider<AuthService> authServiceProvider,
      Provider<EncryptedRepository> encryptedRepositoryProvider, Provider<SchedulerSource> schedulerSourceProvider,
      Provider<Cache> cacheProvider, Provider<RequestCodeResolver> requestCodeResolverProvider,
      Provider<ClusterRequest> clusterRequestCacheProvider) {
    // Equivalent to the constructor; no provider is resolved until get().
    return new MarketplaceRepositoryFactory(module, marketplaceProvider, accountRepositoryProvider, authServiceProvider, encryptedRepositoryProvider, schedulerSourceProvider, cacheProvider, requestCodeResolverProvider, clusterRequestCacheProvider);
  }

  public static CatalogueSource provideMarketplaceRepository(AppModule2 module,
      MarketplaceService marketplaceService, AccountRepository accountRepository, AuthService authService,
      EncryptedRepository encryptedRepository, SchedulerSource schedulerSource, Cache cache, RequestCodeResolver requestCodeResolver,
      ClusterRequest clusterRequestCache) {
    // A null CatalogueSource from the module is rejected with a NullPointerException by
    // checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(module.provideMarketplaceRepository(marketplaceService, accountRepository, authService, encryptedRepository, schedulerSource, cache, requestCodeResolver, clusterRequestCache));
  }

  @Override
  public CatalogueSource get() {
    // All eight providers are asked on every call, in the order written, so a provider that throws
    // stops the build before the module runs.
    return provideMarketplaceRepository(module, marketplaceProvider.get(), accountRepositoryProvider.get(), authServiceProvider.get(), encryptedRepositoryProvider.get(), schedulerSourceProvider.get(), cacheProvider.get(), requestCodeResolverProvider.get(), clusterRequestCacheProvider.get());
  }
}
