package app.di4;

import analytics2.AnalyticsTracker;
import com.valrevan.service.api.ChannelServicesV2API;
import com.valrevan.service.api.payto.PayToService;
import inject.InjectFactory;
import inject.ProvisionChecks;

public final class PayToServiceFactory implements InjectFactory<PayToService> {
  /**
   * Builds a PayToService from a ChannelServicesV2API rather than a ChannelServicesAPI. This class
   * holds no providers.
   */
  public static PayToService provideService(ServiceFactory module, ChannelServicesV2API channelApi,
      AnalyticsTracker client) {
    return ProvisionChecks.requireProvided(module.createPayToService(channelApi, client));
  }
}
