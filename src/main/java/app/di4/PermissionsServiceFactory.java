/*
 * Supplies a PermissionsService by calling ServiceFactory.createPermissionsService with a
 * ChannelServicesAPI and an AnalyticsTracker, resolving both providers at each get(). The result
 * is the type TamDetailsFactory takes as input.
 */
package app.di4;

import analytics2.AnalyticsTracker;
import com.valrevan.service.api.ChannelServicesAPI;
import com.valrevan.service.api.permission.PermissionsService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PermissionsServiceFactory implements Factory<PermissionsService> {
    /**
     * Holds a ServiceFactory even though the field is named module; its createPermissionsService
     * method does the building.
     */
    private final ServiceFactory module;
    private final Provider<ChannelServicesAPI> api;
    /**
     * AnalyticsTracker provider, resolved after the API provider.
     */
    private final Provider<AnalyticsTracker> sessionManager;
    public PermissionsServiceFactory(ServiceFactory serviceFactory, Provider<ChannelServicesAPI> apiProvider, Provider<AnalyticsTracker> sessionManagerProvider) {
        this.module = serviceFactory;
        this.api = apiProvider;
        this.sessionManager = sessionManagerProvider;
    }

    public static PermissionsServiceFactory create(ServiceFactory serviceFactory, Provider<ChannelServicesAPI> apiProvider, Provider<AnalyticsTracker> sessionManagerProvider) {
        return new PermissionsServiceFactory(serviceFactory, apiProvider, sessionManagerProvider);
    }

    public static PermissionsService providePermissionsService(ServiceFactory serviceFactory, ChannelServicesAPI channelServicesAPI, AnalyticsTracker analyticsTracker) {
        // API first, tracker second; a null service throws NullPointerException.
        return Preconditions.checkNotNull(serviceFactory.createPermissionsService(channelServicesAPI, analyticsTracker));
    }

    @Override // injection.Factory, javax.inject.Provider
    public PermissionsService get() {
        // No instance is kept; repeated calls ask the ServiceFactory again.
        return providePermissionsService(this.module, this.api.get(), this.sessionManager.get());
    }
}
