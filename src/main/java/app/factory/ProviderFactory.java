/*
 * Dagger factory that builds a new HelpSupportViewModel on every get() from the current values of
 * its three providers. The constructor and create only store the providers. newInstance takes
 * already resolved arguments, in the order tracker, scheduler, SupportNumberProvider, and get goes
 * through it.
 */
package app.factory;

import analytics2.AnalyticsTracker;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import dagger.internal.Factory;

import support.SupportNumberProvider;

public final class ProviderFactory implements Factory<HelpSupportViewModel> {
  private final Provider<AnalyticsTracker> apiClientProvider;

  private final Provider<Scheduler> schedulerProvider;

  private final Provider<SupportNumberProvider> tokenStore;

  public ProviderFactory(Provider<AnalyticsTracker> apiClientProvider, Provider<Scheduler> schedulerProvider, Provider<SupportNumberProvider> tokenStore) {
    this.apiClientProvider = apiClientProvider;
    this.schedulerProvider = schedulerProvider;
    this.tokenStore = tokenStore;
  }

  public static ProviderFactory create(Provider<AnalyticsTracker> apiClientProvider, Provider<Scheduler> schedulerProvider, Provider<SupportNumberProvider> tokenStore) {
    return new ProviderFactory(apiClientProvider, schedulerProvider, tokenStore);
  }

  public static HelpSupportViewModel newInstance(AnalyticsTracker analyticsTracker,
      Scheduler scheduler, SupportNumberProvider tokenStore) {
    return new HelpSupportViewModel(analyticsTracker, scheduler, tokenStore);
  }

  @Override
  public HelpSupportViewModel get() {
    // Each call resolves all three providers again, and this factory keeps no instance.
    return newInstance(apiClientProvider.get(), schedulerProvider.get(), tokenStore.get());
  }
}
