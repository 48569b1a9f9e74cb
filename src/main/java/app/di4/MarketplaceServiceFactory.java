/*
 * Supplies a MarketplaceService by passing a ChannelServicesAPI and an AnalyticsTracker to
 * ServiceFactory.createMarketplaceService. get() resolves both providers and calls the static
 * provideMarketplaceService.
 */
package app.di4;

import analytics2.AnalyticsTracker;
import com.valrevan.service.api.ChannelServicesAPI;
import com.valrevan.service.api.marketplace.MarketplaceService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MarketplaceServiceFactory implements Factory<MarketplaceService> {
  private final ServiceFactory module;

  private final Provider<ChannelServicesAPI> channelApiProvider;

  private final Provider<AnalyticsTracker> clientProvider;

  public MarketplaceServiceFactory(ServiceFactory module,
      Provider<ChannelServicesAPI> channelApiProvider, Provider<AnalyticsTracker> clientProvider) {
    this.module = module;
    this.channelApiProvider = channelApiProvider;
    this.clientProvider = clientProvider;
  }

  public static MarketplaceServiceFactory create(ServiceFactory module,
      Provider<ChannelServicesAPI> channelApiProvider, Provider<AnalyticsTracker> clientProvider) {
    return new MarketplaceServiceFactory(module, channelApiProvider, clientProvider);
  }

  public static MarketplaceService provideMarketplaceService(ServiceFactory module,
      ChannelServicesAPI channelApi, AnalyticsTracker client) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(module.createMarketplaceService(channelApi, client));
  }

  @Override
  public MarketplaceService get() {
    // Both providers are resolved again each time get() runs.
    return provideMarketplaceService(module, channelApiProvider.get(), clientProvider.get());
  }
}
