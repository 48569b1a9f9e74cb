/*
 * Static-only helper that builds a PingService through ServiceFactory.createPingService from an
 * API and a tracker, rejecting null with NullPointerException; it holds no instance or providers.
 */
package app.di4;

import analytics2.AnalyticsTracker;
import com.valrevan.service.api.ChannelServicesAPI;
import com.valrevan.service.api.ping.PingService;
import dagger.internal.Preconditions;

public final class PingServiceFactory {
    public static PingService providePingService(ServiceFactory serviceFactory, ChannelServicesAPI channelServicesAPI, AnalyticsTracker analyticsTracker) {
        return Preconditions.checkNotNull(serviceFactory.createPingService(channelServicesAPI, analyticsTracker));
    }
}
