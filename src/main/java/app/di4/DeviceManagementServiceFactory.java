/*
 * Supplies a DeviceManagementService by passing a ChannelServicesAPI, an OAuthAPI and an
 * AnalyticsTracker to ServiceFactory.createDeviceManagementService. get() resolves the three
 * stored providers and calls the static provideDeviceManagementService. That static method can
 * also be called directly with values in hand.
 */
package app.di4;

import analytics2.AnalyticsTracker;
import com.valrevan.service.api.ChannelServicesAPI;
import com.valrevan.service.api.OAuthAPI;
import com.valrevan.service.api.devicemanagement.DeviceManagementService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceManagementServiceFactory implements Factory<DeviceManagementService> {
  private final ServiceFactory module;

  private final Provider<ChannelServicesAPI> channelApiProvider;

  private final Provider<OAuthAPI> oauthApiProvider;

  private final Provider<AnalyticsTracker> clientProvider;

  public DeviceManagementServiceFactory(ServiceFactory module,
      Provider<ChannelServicesAPI> channelApiProvider, Provider<OAuthAPI> oauthApiProvider,
      Provider<AnalyticsTracker> clientProvider) {
    this.module = module;
    this.channelApiProvider = channelApiProvider;
    this.oauthApiProvider = oauthApiProvider;
    this.clientProvider = clientProvider;
  }

  public static DeviceManagementServiceFactory create(ServiceFactory module,
      Provider<ChannelServicesAPI> channelApiProvider, Provider<OAuthAPI> oauthApiProvider,
      Provider<AnalyticsTracker> clientProvider) {
    return new DeviceManagementServiceFactory(module, channelApiProvider, oauthApiProvider, clientProvider);
  }

  public static DeviceManagementService provideDeviceManagementService(ServiceFactory module,
      ChannelServicesAPI channelApi, OAuthAPI oauthApi, AnalyticsTracker client) {
    // A null service from the module is rejected by checkNotNullFromProvides with a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.createDeviceManagementService(channelApi, oauthApi, client));
  }

  @Override
  public DeviceManagementService get() {
    // The providers are asked again on every call; this class keeps no instance of the service.
    return provideDeviceManagementService(module, channelApiProvider.get(), oauthApiProvider.get(), clientProvider.get());
  }
}
