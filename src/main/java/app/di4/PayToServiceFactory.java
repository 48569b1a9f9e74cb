/*
 * A static helper only: it builds a PayToService through ServiceFactory.createPayToService and
 * rejects a null result.
 */
package app.di4;

import analytics2.AnalyticsTracker;
import com.valrevan.service.api.ChannelServicesV2API;
import com.valrevan.service.api.payto.PayToService;
import dagger.internal.Preconditions;

public final class PayToServiceFactory {
  public static PayToService provideService(ServiceFactory module, ChannelServicesV2API channelApi,
      AnalyticsTracker client) {
    return Preconditions.checkNotNullFromProvides(module.createPayToService(channelApi, client));
  }
}
