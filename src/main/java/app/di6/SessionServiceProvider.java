/*
 * Dagger factory that assembles an AuthSessionManager through
 * SessionManagerModule.provideSessionManager from six dependencies: a config store, a cache, an
 * encryptor, an encrypted repository, a handler and a settings store. Unlike the other providers
 * here, which call AppModule, it works against SessionManagerModule. Each get() resolves all six
 * providers and calls the module once, and nothing is cached in this class.
 * HttpStatusTrackerProvider can consume the result through its Provider<AuthSessionManager>.
 */
package app.di6;

import android.os.Handler;

import app.cache.Cache;
import app.crypto2.Encryptor;
import app.environment.AuthSessionManager;
import app.payment2.PrimitiveConfigStore;
import app.payment2.SettingsStore;

import encrypted.storage.EncryptedRepository;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SessionServiceProvider implements Factory<AuthSessionManager> {
  private final SessionManagerModule sessionManagerModule;

  private final Provider<PrimitiveConfigStore> repositoryProvider;

  private final Provider<Cache> storageProvider;

  private final Provider<Encryptor> clientProvider;

  private final Provider<EncryptedRepository> loggerProvider;

  private final Provider<Handler> handlerProvider;

  private final Provider<SettingsStore> analyticsProvider;

  /**
   * The constructor only stores the providers and invokes none of them; they are first read in
   * get().
   */
  public SessionServiceProvider(SessionManagerModule sessionManagerModule,
      Provider<PrimitiveConfigStore> repositoryProvider, Provider<Cache> storageProvider,
      Provider<Encryptor> clientProvider, Provider<EncryptedRepository> loggerProvider,
      Provider<Handler> handlerProvider, Provider<SettingsStore> analyticsProvider) {
    this.sessionManagerModule = sessionManagerModule;
    this.repositoryProvider = repositoryProvider;
    this.storageProvider = storageProvider;
    this.clientProvider = clientProvider;
    this.loggerProvider = loggerProvider;
    this.handlerProvider = handlerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static SessionServiceProvider create(SessionManagerModule sessionManagerModule,
      Provider<PrimitiveConfigStore> repositoryProvider, Provider<Cache> storageProvider,
      Provider<Encryptor> clientProvider, Provider<EncryptedRepository> loggerProvider,
      Provider<Handler> handlerProvider, Provider<SettingsStore> analyticsProvider) {
    return new SessionServiceProvider(sessionManagerModule, repositoryProvider, storageProvider, clientProvider, loggerProvider, handlerProvider, analyticsProvider);
  }

  public static AuthSessionManager provideSessionService(SessionManagerModule sessionManagerModule,
      PrimitiveConfigStore repository, Cache storage, Encryptor client, EncryptedRepository logger,
      Handler handler, SettingsStore analytics) {
    // A null session manager from the module raises a NullPointerException instead of reaching the
    // injection site.
    return Preconditions.checkNotNullFromProvides(sessionManagerModule.provideSessionManager(repository, storage, client, logger, handler, analytics));
  }

  @Override
  public AuthSessionManager get() {
    // Arguments are evaluated left to right, so the repository, storage, client, logger, handler
    // and analytics providers are invoked in that order. If one of them throws, the later ones are
    // not called and the module is never reached.
    return provideSessionService(sessionManagerModule, repositoryProvider.get(), storageProvider.get(), clientProvider.get(), loggerProvider.get(), handlerProvider.get(), analyticsProvider.get());
  }
}
