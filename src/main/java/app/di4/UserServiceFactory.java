/*
 * Supplies the UserService. Each get() fetches a ChannelServicesAPI, an ApigeeAPI and an
 * AnalyticsTracker and hands them to ServiceFactory.createUserService through the static
 * provideUserService.
 */
package app.di4;

import com.valrevan.service.api.ApigeeAPI;
import com.valrevan.service.api.ChannelServicesAPI;
import com.valrevan.service.api.user.UserService;

import analytics2.AnalyticsTracker;

import javax.inject.Provider;

public final class UserServiceFactory implements dagger.internal.Factory<UserService> {
  private final ServiceFactory module;

  private final Provider<ChannelServicesAPI> channelServicesProvider;

  private final Provider<ApigeeAPI> apigeeProvider;

  /**
   * Supplies the AnalyticsTracker, passed as the tracker argument.
   */
  private final Provider<AnalyticsTracker> tokenProvider;

  public UserServiceFactory(ServiceFactory module,
      Provider<ChannelServicesAPI> channelServicesProvider, Provider<ApigeeAPI> apigeeProvider,
      Provider<AnalyticsTracker> tokenProvider) {
    this.module = module;
    this.channelServicesProvider = channelServicesProvider;
    this.apigeeProvider = apigeeProvider;
    this.tokenProvider = tokenProvider;
  }

  @Override
  public UserService get() {
    // The three providers are read in parameter order on every call, and the module is called
    // again each time.
    return provideUserService(module, channelServicesProvider.get(), apigeeProvider.get(), tokenProvider.get());
  }

  public static UserServiceFactory create(ServiceFactory module,
      Provider<ChannelServicesAPI> channelServicesProvider, Provider<ApigeeAPI> apigeeProvider,
      Provider<AnalyticsTracker> tokenProvider) {
    return new UserServiceFactory(module, channelServicesProvider, apigeeProvider, tokenProvider);
  }

  public static UserService provideUserService(ServiceFactory module,
      ChannelServicesAPI channelServicesAPI, ApigeeAPI apigeeAPI, AnalyticsTracker tracker) {
    // A null from createUserService throws NullPointerException, while the three arguments are
    // passed on unchecked.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.createUserService(channelServicesAPI, apigeeAPI, tracker));
  }
}
