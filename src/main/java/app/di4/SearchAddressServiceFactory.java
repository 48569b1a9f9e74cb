/*
 * Static helper that builds a SearchAddressService via ServiceFactory.createSearchAddressService
 * and rejects null with NullPointerException. It takes the tracker before the API, the reverse of
 * the other service factories.
 */
package app.di4;

import analytics2.AnalyticsTracker;
import com.valrevan.service.api.ChannelServicesAPI;
import com.valrevan.service.api.address.SearchAddressService;
import dagger.internal.Preconditions;

public final class SearchAddressServiceFactory {
    public static SearchAddressService provideSearchAddressService(ServiceFactory serviceFactory, AnalyticsTracker analyticsTracker, ChannelServicesAPI channelServicesAPI) {
        return Preconditions.checkNotNull(serviceFactory.createSearchAddressService(analyticsTracker, channelServicesAPI));
    }
}
