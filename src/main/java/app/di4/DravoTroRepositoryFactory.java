package app.di4;

import app.auth3.AuthService;
import app.payment2.KeyValueStore;
import app.dravotro.DravoTroRepository;

import com.valrevan.service.api.dravotro.DravoTroService;

import javax.inject.Provider;

/**
 * Supplies the DravoTroRepository. Its DravoTroService input leads to DravoTroApi and then to
 * TokenRefreshAuthenticator, which asks for a DravoTroRepository in turn. StoreLazyFactory passes
 * that dependency unfetched, so this get() can fetch everything at once.
 */
public final class DravoTroRepositoryFactory implements dagger.internal.Factory<DravoTroRepository> {
  private final AppModule2 module;

  private final Provider<DravoTroService> dravoTroProvider;

  private final Provider<AuthService> authServiceProvider;

  private final Provider<io.reactivex.Scheduler> schedulerProvider;

  private final Provider<KeyValueStore> databaseProvider;

  public DravoTroRepositoryFactory(AppModule2 module,
      Provider<DravoTroService> dravoTroProvider, Provider<AuthService> authServiceProvider,
      Provider<io.reactivex.Scheduler> schedulerProvider, Provider<KeyValueStore> databaseProvider) {
    this.module = module;
    this.dravoTroProvider = dravoTroProvider;
    this.authServiceProvider = authServiceProvider;
    this.schedulerProvider = schedulerProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public DravoTroRepository get() {
    return provideDravoTroRepository(module, dravoTroProvider.get(), authServiceProvider.get(), schedulerProvider.get(), databaseProvider.get());
  }

  public static DravoTroRepositoryFactory create(AppModule2 module,
      Provider<DravoTroService> dravoTroProvider, Provider<AuthService> authServiceProvider,
      Provider<io.reactivex.Scheduler> schedulerProvider, Provider<KeyValueStore> databaseProvider) {
    return new DravoTroRepositoryFactory(module, dravoTroProvider, authServiceProvider, schedulerProvider, databaseProvider);
  }

  /**
   * Static form of get(). All four values must follow provideDravoTroRepository's order.
   */
  public static DravoTroRepository provideDravoTroRepository(AppModule2 module,
      DravoTroService dravoTroService, AuthService authService, io.reactivex.Scheduler scheduler, KeyValueStore keyValueStore) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideDravoTroRepository(dravoTroService, authService, scheduler, keyValueStore));
  }
}
