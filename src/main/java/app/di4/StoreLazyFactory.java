package app.di4;

import app.environment.AuthSessionManager;
import app.dravotro.DravoTroRepository;
import app.network.TokenRefreshAuthenticator;

import javax.inject.Provider;

public final class StoreLazyFactory implements dagger.internal.Factory<TokenRefreshAuthenticator> {
  private final ApiModule module;

  private final Provider<AuthSessionManager> sessionManagerProvider;

  private final Provider<DravoTroRepository> keyStoreProvider;

  public StoreLazyFactory(ApiModule module, Provider<AuthSessionManager> sessionManagerProvider,
      Provider<DravoTroRepository> keyStoreProvider) {
    this.module = module;
    this.sessionManagerProvider = sessionManagerProvider;
    this.keyStoreProvider = keyStoreProvider;
  }

  @Override
  public TokenRefreshAuthenticator get() {
    // Unlike the other factories, this does not call get() on these two providers; the providers
    // themselves go to dagger.internal.DoubleCheck.a. Fetching a DravoTroRepository here would need a DravoTroService and
    // then a DravoTroApi, and DravoTroApi needs this authenticator.
    return provideTokenStore(module, dagger.internal.DoubleCheck.lazy(sessionManagerProvider), dagger.internal.DoubleCheck.lazy(keyStoreProvider));
  }

  public static StoreLazyFactory create(ApiModule module,
      Provider<AuthSessionManager> sessionManagerProvider, Provider<DravoTroRepository> keyStoreProvider) {
    return new StoreLazyFactory(module, sessionManagerProvider, keyStoreProvider);
  }

  public static TokenRefreshAuthenticator provideTokenStore(ApiModule module,
      dagger.Lazy<AuthSessionManager> sessionManager, dagger.Lazy<DravoTroRepository> keyStore) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideAuthenticator(sessionManager, keyStore));
  }
}
