/*
 * Supplies the SupportNumberProvider. Each get() fetches a Context, a CountryLookup, a
 * UserAccountRepository and a SchedulerSource and passes them to
 * AppModule2.provideLocationRepository, whose result must not be null.
 */
package app.di4;

import android.content.Context;

import app.country.CountryLookup;
import app.payment2.SchedulerSource;
import support.SupportNumberProvider;
import app.useraccount.UserAccountRepository;

import javax.inject.Provider;

public final class SecureStoreFactory implements dagger.internal.Factory<SupportNumberProvider> {
  private final AppModule2 module;

  private final Provider<Context> contextProvider;

  /**
   * Supplies the CountryLookup, passed as the key argument.
   */
  private final Provider<CountryLookup> keyProvider;

  /**
   * Supplies the UserAccountRepository, passed as the environment argument.
   */
  private final Provider<UserAccountRepository> envProvider;

  /**
   * Supplies the SchedulerSource, passed as the storage argument.
   */
  private final Provider<SchedulerSource> storageProvider;

  public SecureStoreFactory(AppModule2 module, Provider<Context> contextProvider,
      Provider<CountryLookup> keyProvider, Provider<UserAccountRepository> envProvider,
      Provider<SchedulerSource> storageProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.keyProvider = keyProvider;
    this.envProvider = envProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public SupportNumberProvider get() {
    // All four providers are called on every get(), in parameter order, and nothing is cached.
    return provideSecureStore(module, contextProvider.get(), keyProvider.get(), envProvider.get(), storageProvider.get());
  }

  public static SecureStoreFactory create(AppModule2 module, Provider<Context> contextProvider,
      Provider<CountryLookup> keyProvider, Provider<UserAccountRepository> envProvider,
      Provider<SchedulerSource> storageProvider) {
    return new SecureStoreFactory(module, contextProvider, keyProvider, envProvider, storageProvider);
  }

  public static SupportNumberProvider provideSecureStore(AppModule2 module, Context context,
      CountryLookup key, UserAccountRepository environment, SchedulerSource storage) {
    // A null from provideLocationRepository throws NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideLocationRepository(context, key, environment, storage));
  }
}
