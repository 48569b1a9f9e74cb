package app.di4;

import app.environment.AuthSessionManager;
import app.dravotro.DravoTroRepository;
import app.network.TokenRefreshAuthenticator;

import javax.inject.Provider;

public final class StoreLazyFactory implements qq.c_2<TokenRefreshAuthenticator> {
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
    // themselves go to qq.b_2.a. Fetching a DravoTroRepository here would need a DravoTroService and
    // then a DravoTroApi, and DravoTroApi needs this authenticator.
    return provideTokenStore(module, qq.b_2.a(sessionManagerProvider), qq.b_2.a(keyStoreProvider));
  }

  public static StoreLazyFactory create(ApiModule module,
      Provider<AuthSessionManager> sessionManagerProvider, Provider<DravoTroRepository> keyStoreProvider) {
    return new StoreLazyFactory(module, sessionManagerProvider, keyStoreProvider);
  }

  public static TokenRefreshAuthenticator provideTokenStore(ApiModule module,
      pq.a_2<AuthSessionManager> sessionManager, pq.a_2<DravoTroRepository> keyStore) {
    return qq.e_2.e(module.provideAuthenticator(sessionManager, keyStore));
  }
}
