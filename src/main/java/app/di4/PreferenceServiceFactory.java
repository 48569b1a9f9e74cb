/*
 * Supplies a PreferenceService by calling ServiceFactory.createPreferenceService with a
 * ChannelServicesAPI and an AnalyticsTracker, both resolved at get() time. Its output is the type
 * PreferenceRepositoryFactory consumes.
 */
package app.di4;

import analytics2.AnalyticsTracker;
import com.valrevan.service.api.ChannelServicesAPI;
import com.valrevan.service.api.preference.PreferenceService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferenceServiceFactory implements Factory<PreferenceService> {
    /**
     * The ServiceFactory that builds the service, stored under the name module.
     */
    private final ServiceFactory module;
    /**
     * ChannelServicesAPI provider; the other service factories here take the same type.
     */
    private final Provider<ChannelServicesAPI> api;
    private final Provider<AnalyticsTracker> sessionManager;
    public PreferenceServiceFactory(ServiceFactory serviceFactory, Provider<ChannelServicesAPI> apiProvider, Provider<AnalyticsTracker> sessionManagerProvider) {
        this.module = serviceFactory;
        this.api = apiProvider;
        this.sessionManager = sessionManagerProvider;
    }

    public static PreferenceServiceFactory create(ServiceFactory serviceFactory, Provider<ChannelServicesAPI> apiProvider, Provider<AnalyticsTracker> sessionManagerProvider) {
        return new PreferenceServiceFactory(serviceFactory, apiProvider, sessionManagerProvider);
    }

    public static PreferenceService providePreferenceService(ServiceFactory serviceFactory, ChannelServicesAPI channelServicesAPI, AnalyticsTracker analyticsTracker) {
        // Throws NullPointerException if the ServiceFactory returns null.
        return Preconditions.checkNotNull(serviceFactory.createPreferenceService(channelServicesAPI, analyticsTracker));
    }

    @Override // injection.Factory, javax.inject.Provider
    public PreferenceService get() {
        // The API is resolved before the tracker; nothing is cached between calls.
        return providePreferenceService(this.module, this.api.get(), this.sessionManager.get());
    }
}
