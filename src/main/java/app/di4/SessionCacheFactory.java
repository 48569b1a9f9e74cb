/*
 * Fetches a SettingsStore from its provider and turns it into a UseSslProvider on every get().
 */
package app.di4;

import app.featureflag.UseSslProvider;
import app.payment2.SettingsStore;

import javax.inject.Provider;

/**
 * Supplies the UseSslProvider that both DravoTroApiFactory and AemContentFactory take.
 * AppModule2.provideSslPinningConfig builds it from the SettingsStore.
 */
public final class SessionCacheFactory implements dagger.internal.Factory<UseSslProvider> {
  private final AppModule2 module;

  private final Provider<SettingsStore> databaseProvider;

  public SessionCacheFactory(AppModule2 module, Provider<SettingsStore> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public UseSslProvider get() {
    // The SettingsStore is fetched again on each call, so no UseSslProvider is kept here.
    return provideSessionCache(module, databaseProvider.get());
  }

  public static SessionCacheFactory create(AppModule2 module,
      Provider<SettingsStore> databaseProvider) {
    return new SessionCacheFactory(module, databaseProvider);
  }

  public static UseSslProvider provideSessionCache(AppModule2 module,
      SettingsStore database) {
    // A null from provideSslPinningConfig throws NullPointerException. A null SettingsStore is
    // passed on unchecked.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideSslPinningConfig(database));
  }
}
