/*
 * Has no dependencies and asks AppModule2.provideTotpCounter for a TotpCounter on every get(),
 * throwing NullPointerException if it returns null.
 */
package app.di4;

import totp.TotpCounter;

public final class CredentialStoreFactory implements dagger.internal.Factory<TotpCounter> {
  private final AppModule2 module;

  public CredentialStoreFactory(AppModule2 module) {
    this.module = module;
  }

  @Override
  public TotpCounter get() {
    // No counter is kept between calls.
    return provideCredentialStore(module);
  }

  public static CredentialStoreFactory create(AppModule2 module) {
    return new CredentialStoreFactory(module);
  }

  public static TotpCounter provideCredentialStore(AppModule2 module) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideTotpCounter());
  }
}
