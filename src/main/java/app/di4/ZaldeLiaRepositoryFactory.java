/*
 * Supplies an OtpSource by passing a TimeSource, a TotpCounter, a SchedulerSource and a TotpSource
 * to AppModule2.provideZaldeLiaRepository. get() resolves the four stored providers in field order
 * and forwards their values to the static provideZaldeLiaRepository. Callers that hold the values
 * can call that method directly.
 */
package app.di4;

import app.mfa.repository.OtpSource;
import app.payment2.SchedulerSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import time.TimeSource;
import totp.TotpCounter;
import totp.TotpSource;

import javax.inject.Provider;

/**
 * Supplies an OtpSource from AppModule2.provideZaldeLiaRepository. The provider names do not
 * follow their types: clientProvider gives the TimeSource, configProvider the TotpCounter,
 * sessionProvider the SchedulerSource and tokenProvider the TotpSource.
 */
public final class ZaldeLiaRepositoryFactory implements Factory<OtpSource> {
  private final AppModule2 module;

  private final Provider<TimeSource> clientProvider;

  private final Provider<TotpCounter> configProvider;

  private final Provider<SchedulerSource> sessionProvider;

  private final Provider<TotpSource> tokenProvider;

  public ZaldeLiaRepositoryFactory(AppModule2 module, Provider<TimeSource> clientProvider,
      Provider<TotpCounter> configProvider,
      Provider<SchedulerSource> sessionProvider,
      Provider<TotpSource> tokenProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.configProvider = configProvider;
    this.sessionProvider = sessionProvider;
    this.tokenProvider = tokenProvider;
  }

  public static ZaldeLiaRepositoryFactory create(AppModule2 module,
      Provider<TimeSource> clientProvider,
      Provider<TotpCounter> configProvider,
      Provider<SchedulerSource> sessionProvider,
      Provider<TotpSource> tokenProvider) {
    // Only stores the providers; none is resolved until get().
    return new ZaldeLiaRepositoryFactory(module, clientProvider, configProvider, sessionProvider, tokenProvider);
  }

  public static OtpSource provideZaldeLiaRepository(AppModule2 module, TimeSource client,
      TotpCounter config, SchedulerSource session, TotpSource token) {
    // A null OtpSource from the module becomes a NullPointerException through
    // checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(module.provideZaldeLiaRepository(client, config, session, token));
  }

  @Override
  public OtpSource get() {
    // All four providers are asked on every call. Any reuse of the OtpSource has to come from
    // scoping outside this class.
    return provideZaldeLiaRepository(module, clientProvider.get(), configProvider.get(), sessionProvider.get(), tokenProvider.get());
  }
}
