/*
 * Dagger factory for CardDetailsSource, which AppModule2.provideCardsRepository builds from seven
 * injected dependencies. get resolves every provider in field order and hands the values to the
 * static provideCardDetailsSource. That method makes the module call and turns a null result into
 * a NullPointerException. Nothing is cached here, so each get returns whatever the module builds
 * on that call.
 */
package app.di4;

import app.account2.AccountRepository;
import app.cache.Cache;
import app.cache.RequestCodeResolver;
import app.cards.CardDetailsSource;
import app.environment.AuthSessionManager;
import app.payment2.PrimitiveConfigStore;
import app.payment2.SchedulerSource;
import com.valrevan.service.api.card.CardsService;

import javax.inject.Provider;

public final class CardsRepositoryFactory implements dagger.internal.Factory<CardDetailsSource> {
  private final AppModule2 module;

  private final Provider<CardsService> cardsServiceProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<SchedulerSource> schedulerSourceProvider;

  private final Provider<AuthSessionManager> authSessionManagerProvider;

  private final Provider<PrimitiveConfigStore> primitiveConfigStoreProvider;

  /**
   * Cache and RequestCodeResolver sit last in the constructor, in get and in the module call.
   * ConfigRepositoryFactory in this package also yields a RequestCodeResolver from AppModule2.
   */
  private final Provider<Cache> cacheProvider;

  private final Provider<RequestCodeResolver> requestCodeResolverProvider;

  public CardsRepositoryFactory(
      AppModule2 module,
      Provider<CardsService> cardsServiceProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<SchedulerSource> schedulerSourceProvider,
      Provider<AuthSessionManager> authSessionManagerProvider,
      Provider<PrimitiveConfigStore> primitiveConfigStoreProvider,
      Provider<Cache> cacheProvider,
      Provider<RequestCodeResolver> requestCodeResolverProvider) {
    this.module = module;
    this.cardsServiceProvider = cardsServiceProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.schedulerSourceProvider = schedulerSourceProvider;
    this.authSessionManagerProvider = authSessionManagerProvider;
    this.primitiveConfigStoreProvider = primitiveConfigStoreProvider;
    this.cacheProvider = cacheProvider;
    this.requestCodeResolverProvider = requestCodeResolverProvider;
  }

  /**
   * Java evaluates the arguments left to right. If one provider throws, the providers after it are
   * never asked and the module is not called.
   */
  @Override
  public CardDetailsSource get() {
    return provideCardDetailsSource(module, cardsServiceProvider.get(), accountRepositoryProvider.get(), schedulerSourceProvider.get(), authSessionManagerProvider.get(), primitiveConfigStoreProvider.get(), cacheProvider.get(), requestCodeResolverProvider.get());
  }

  /**
   * Plain wrapper over the constructor. It checks nothing, so a null provider only fails later,
   * inside get.
   */
  public static CardsRepositoryFactory create(AppModule2 module,
      Provider<CardsService> cardsServiceProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<SchedulerSource> schedulerSourceProvider,
      Provider<AuthSessionManager> authSessionManagerProvider,
      Provider<PrimitiveConfigStore> primitiveConfigStoreProvider,
      Provider<Cache> cacheProvider,
      Provider<RequestCodeResolver> requestCodeResolverProvider) {
    return new CardsRepositoryFactory(module, cardsServiceProvider, accountRepositoryProvider, schedulerSourceProvider, authSessionManagerProvider, primitiveConfigStoreProvider, cacheProvider, requestCodeResolverProvider);
  }

  /**
   * All seven parameter types differ, so swapping two arguments fails to compile. Adding a
   * dependency means changing the fields, the constructor, create, get and this method together.
   */
  public static CardDetailsSource provideCardDetailsSource(AppModule2 instance,
      CardsService cardsService, AccountRepository accountRepository,
      SchedulerSource schedulerSource, AuthSessionManager authSessionManager,
      PrimitiveConfigStore primitiveConfigStore, Cache cache,
      RequestCodeResolver requestCodeResolver) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideCardsRepository(cardsService, accountRepository, schedulerSource, authSessionManager, primitiveConfigStore, cache, requestCodeResolver));
  }
}
