/*
 * Supplies the AkamaiInterceptor. On each get() it fetches a Context, an AnalyticsTracker and a
 * SettingsStore and lets ApiModule.provideAkamaiInterceptor build the interceptor from them.
 */
package app.di4;

import android.content.Context;

import akamai.AkamaiInterceptor;
import analytics2.AnalyticsTracker;
import app.payment2.SettingsStore;

import javax.inject.Provider;

public final class LocalStoreFactory implements dagger.internal.Factory<AkamaiInterceptor> {
  private final ApiModule module;

  private final Provider<Context> contextProvider;

  /**
   * Supplies the AnalyticsTracker, which is passed as the second argument.
   */
  private final Provider<AnalyticsTracker> tokenProvider;

  private final Provider<SettingsStore> databaseProvider;

  public LocalStoreFactory(ApiModule module, Provider<Context> contextProvider,
      Provider<AnalyticsTracker> tokenProvider, Provider<SettingsStore> databaseProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.tokenProvider = tokenProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public AkamaiInterceptor get() {
    // Providers are read in context, tracker, settings order and fetched again on every call, so
    // no interceptor is kept between calls.
    return provideLocalStore(module, contextProvider.get(), tokenProvider.get(), databaseProvider.get());
  }

  public static LocalStoreFactory create(ApiModule module, Provider<Context> contextProvider,
      Provider<AnalyticsTracker> tokenProvider, Provider<SettingsStore> databaseProvider) {
    return new LocalStoreFactory(module, contextProvider, tokenProvider, databaseProvider);
  }

  public static AkamaiInterceptor provideLocalStore(ApiModule module, Context context,
      AnalyticsTracker tokenProvider, SettingsStore database) {
    // A null interceptor from the module throws NullPointerException; the arguments are not
    // checked.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideAkamaiInterceptor(context, tokenProvider, database));
  }
}
