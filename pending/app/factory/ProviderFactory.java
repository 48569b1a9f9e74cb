package app.factory;

import analytics2.AnalyticsTracker;

import io.reactivex.z_2;

import javax.inject.Provider;

import qq.c_2;

import support.SupportNumberProvider;

public final class ProviderFactory implements c_2<HelpSupportViewModel> {
  private final Provider<AnalyticsTracker> apiClientProvider;

  private final Provider<z_2> schedulerProvider;

  private final Provider<SupportNumberProvider> tokenStore;

  public ProviderFactory(Provider<AnalyticsTracker> apiClientProvider, Provider<z_2> schedulerProvider, Provider<SupportNumberProvider> tokenStore) {
    this.apiClientProvider = apiClientProvider;
    this.schedulerProvider = schedulerProvider;
    this.tokenStore = tokenStore;
  }

  public static ProviderFactory create(Provider<AnalyticsTracker> apiClientProvider, Provider<z_2> schedulerProvider, Provider<SupportNumberProvider> tokenStore) {
    return new ProviderFactory(apiClientProvider, schedulerProvider, tokenStore);
  }

  public static HelpSupportViewModel newInstance(AnalyticsTracker analyticsTracker,
      z_2 scheduler, SupportNumberProvider tokenStore) {
    return new HelpSupportViewModel(analyticsTracker, scheduler, tokenStore);
  }

  @Override
  public HelpSupportViewModel get() {
    return newInstance(apiClientProvider.get(), schedulerProvider.get(), tokenStore.get());
  }
}
