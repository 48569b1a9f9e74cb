/*
 * Static helper that builds a SeedService through ServiceFactory.createSeedService from an API and
 * a tracker, in that order, and throws NullPointerException if the result is null.
 */
package app.di4;

import analytics2.AnalyticsTracker;
import com.valrevan.service.api.ChannelServicesAPI;
import com.valrevan.service.api.zaldelia.SeedService;
import dagger.internal.Preconditions;

public final class SeedServiceFactory {
    public static SeedService provideSeedService(ServiceFactory serviceFactory, ChannelServicesAPI channelServicesAPI, AnalyticsTracker analyticsTracker) {
        return Preconditions.checkNotNull(serviceFactory.createSeedService(channelServicesAPI, analyticsTracker));
    }
}
