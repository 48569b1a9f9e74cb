/*
 * Supplies the TwoFaService. Each get() fetches a ChannelServicesAPI and an AnalyticsTracker and
 * passes them to ServiceFactory.createTwoFaService through the static provideTwoFaService, which
 * rejects a null result with NullPointerException.
 */
package app.di4;

import analytics2.AnalyticsTracker;

import com.valrevan.service.api.ChannelServicesAPI;
import com.valrevan.service.api.twofa.TwoFaService;

import javax.inject.Provider;

public final class TwoFaServiceFactory implements dagger.internal.Factory<TwoFaService> {
  private final ServiceFactory module;

  private final Provider<ChannelServicesAPI> channelServicesProvider;

  /**
   * Supplies the AnalyticsTracker, passed as the tracker argument.
   */
  private final Provider<AnalyticsTracker> tokenProvider;

  public TwoFaServiceFactory(ServiceFactory module,
      Provider<ChannelServicesAPI> channelServicesProvider,
      Provider<AnalyticsTracker> tokenProvider) {
    // Providers are only stored here; nothing is fetched until get().
    this.module = module;
    this.channelServicesProvider = channelServicesProvider;
    this.tokenProvider = tokenProvider;
  }

  @Override
  public TwoFaService get() {
    // Both providers are called on every get(), channel services first, and no service is kept
    // between calls.
    return provideTwoFaService(module, channelServicesProvider.get(), tokenProvider.get());
  }

  public static TwoFaServiceFactory create(ServiceFactory module,
      Provider<ChannelServicesAPI> channelServicesProvider,
      Provider<AnalyticsTracker> tokenProvider) {
    return new TwoFaServiceFactory(module, channelServicesProvider, tokenProvider);
  }

  /**
   * Static form of get(). The caller fetches both dependencies, and the module's result passes
   * through dagger.internal.Preconditions.e.
   */
  public static TwoFaService provideTwoFaService(ServiceFactory module,
      ChannelServicesAPI channelServicesAPI, AnalyticsTracker tracker) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.createTwoFaService(channelServicesAPI, tracker));
  }
}
