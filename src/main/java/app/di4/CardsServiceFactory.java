/*
 * Dagger factory for CardsService. get pulls a ChannelServicesAPI, an AnalyticsTracker and a
 * SettingsStore from their providers. It passes them to ServiceFactory.createCardsService through
 * the static provideCardsService, which rejects a null result. It works like
 * AccountsServiceFactory, with SettingsStore as an extra third argument.
 */
package app.di4;

import analytics2.AnalyticsTracker;
import app.payment2.SettingsStore;
import com.valrevan.service.api.ChannelServicesAPI;
import com.valrevan.service.api.card.CardsService;

import javax.inject.Provider;

public final class CardsServiceFactory implements dagger.internal.Factory<CardsService> {
  private final ServiceFactory module;

  private final Provider<ChannelServicesAPI> channelServicesAPIProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<SettingsStore> settingsStoreProvider;

  public CardsServiceFactory(
      ServiceFactory module,
      Provider<ChannelServicesAPI> channelServicesAPIProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<SettingsStore> settingsStoreProvider) {
    this.module = module;
    this.channelServicesAPIProvider = channelServicesAPIProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.settingsStoreProvider = settingsStoreProvider;
  }

  /**
   * Makes fresh provider lookups and a fresh module call on every invocation; nothing is kept
   * between calls.
   */
  @Override
  public CardsService get() {
    return provideCardsService(module, channelServicesAPIProvider.get(), analyticsTrackerProvider.get(), settingsStoreProvider.get());
  }

  public static CardsServiceFactory create(ServiceFactory module,
      Provider<ChannelServicesAPI> channelServicesAPIProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<SettingsStore> settingsStoreProvider) {
    return new CardsServiceFactory(module, channelServicesAPIProvider, analyticsTrackerProvider, settingsStoreProvider);
  }

  /**
   * Throws NullPointerException if createCardsService returns null. The three types differ, so a
   * swapped argument fails to compile rather than wiring the wrong dependency.
   */
  public static CardsService provideCardsService(ServiceFactory instance,
      ChannelServicesAPI channelServicesAPI, AnalyticsTracker analyticsTracker,
      SettingsStore settingsStore) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createCardsService(channelServicesAPI, analyticsTracker, settingsStore));
  }
}
