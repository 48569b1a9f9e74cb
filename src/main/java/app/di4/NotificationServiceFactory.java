/*
 * Supplies a NotificationService by passing a ChannelServicesAPI and an AnalyticsTracker to
 * ServiceFactory.createNotificationService. get() resolves both providers and calls the static
 * provideNotificationService.
 */
package app.di4;

import analytics2.AnalyticsTracker;
import com.valrevan.service.api.ChannelServicesAPI;
import com.valrevan.service.api.gcm.NotificationService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationServiceFactory implements Factory<NotificationService> {
  private final ServiceFactory module;

  private final Provider<ChannelServicesAPI> channelApiProvider;

  private final Provider<AnalyticsTracker> clientProvider;

  public NotificationServiceFactory(ServiceFactory module,
      Provider<ChannelServicesAPI> channelApiProvider, Provider<AnalyticsTracker> clientProvider) {
    this.module = module;
    this.channelApiProvider = channelApiProvider;
    this.clientProvider = clientProvider;
  }

  public static NotificationServiceFactory create(ServiceFactory module,
      Provider<ChannelServicesAPI> channelApiProvider, Provider<AnalyticsTracker> clientProvider) {
    return new NotificationServiceFactory(module, channelApiProvider, clientProvider);
  }

  public static NotificationService provideNotificationService(ServiceFactory module,
      ChannelServicesAPI channelApi, AnalyticsTracker client) {
    // A null service from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.createNotificationService(channelApi, client));
  }

  @Override
  public NotificationService get() {
    // Both providers are resolved again on every call.
    return provideNotificationService(module, channelApiProvider.get(), clientProvider.get());
  }
}
