/*
 * Builds an AccountsService by passing a ChannelServicesAPI and an AnalyticsTracker to
 * ServiceFactory.createAccountsService. The instance method get pulls both dependencies from their
 * providers. The static provideAccountsService lets a component call the module directly with
 * values it already holds.
 */
package app.di4;

import analytics2.AnalyticsTracker;
import com.valrevan.service.api.ChannelServicesAPI;
import com.valrevan.service.api.account.AccountsService;

import javax.inject.Provider;

public final class AccountsServiceFactory implements dagger.internal.Factory<AccountsService> {
  private final ServiceFactory module;

  private final Provider<ChannelServicesAPI> channelServicesAPIProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public AccountsServiceFactory(
      ServiceFactory module,
      Provider<ChannelServicesAPI> channelServicesAPIProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.module = module;
    this.channelServicesAPIProvider = channelServicesAPIProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  /**
   * Nothing is stored between calls. Each call asks both providers again and makes a fresh module
   * call, so this class never hands back a kept instance.
   */
  @Override
  public AccountsService get() {
    return provideAccountsService(module, channelServicesAPIProvider.get(), analyticsTrackerProvider.get());
  }

  public static AccountsServiceFactory create(
      ServiceFactory module,
      Provider<ChannelServicesAPI> channelServicesAPIProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new AccountsServiceFactory(module, channelServicesAPIProvider, analyticsTrackerProvider);
  }

  /**
   * Throws NullPointerException when createAccountsService returns null, so callers never receive
   * a null service.
   */
  public static AccountsService provideAccountsService(ServiceFactory instance,
      ChannelServicesAPI channelServicesAPI, AnalyticsTracker analyticsTracker) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createAccountsService(channelServicesAPI, analyticsTracker));
  }
}
