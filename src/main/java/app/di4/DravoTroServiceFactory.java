package app.di4;

import analytics2.AnalyticsTracker;

import com.valrevan.service.api.DravoTroApi;
import com.valrevan.service.api.dravotro.DravoTroService;

import device.DeviceId;

import javax.inject.Provider;

/**
 * Supplies a DravoTroService. Each get() fetches all three dependencies again from their providers
 * and hands them to ServiceFactory.createDravoTroService.
 */
public final class DravoTroServiceFactory implements dagger.internal.Factory<DravoTroService> {
  private final ServiceFactory module;

  private final Provider<DravoTroApi> dravoTroApiProvider;

  /**
   * Supplies the DeviceId, which is passed as the second argument to the module.
   */
  private final Provider<DeviceId> configProvider;

  private final Provider<AnalyticsTracker> tokenProvider;

  public DravoTroServiceFactory(ServiceFactory module,
      Provider<DravoTroApi> dravoTroApiProvider, Provider<DeviceId> configProvider,
      Provider<AnalyticsTracker> tokenProvider) {
    this.module = module;
    this.dravoTroApiProvider = dravoTroApiProvider;
    this.configProvider = configProvider;
    this.tokenProvider = tokenProvider;
  }

  @Override
  public DravoTroService get() {
    return provideDravoTroService(module, dravoTroApiProvider.get(), configProvider.get(), tokenProvider.get());
  }

  public static DravoTroServiceFactory create(ServiceFactory module,
      Provider<DravoTroApi> dravoTroApiProvider, Provider<DeviceId> configProvider,
      Provider<AnalyticsTracker> tokenProvider) {
    return new DravoTroServiceFactory(module, dravoTroApiProvider, configProvider, tokenProvider);
  }

  /**
   * Static, so callers that already hold the dependencies can build the service without a factory
   * instance. The module's result passes through dagger.internal.Preconditions.e before it is returned.
   */
  public static DravoTroService provideDravoTroService(ServiceFactory module,
      DravoTroApi dravoTroApi, DeviceId config, AnalyticsTracker tracker) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.createDravoTroService(dravoTroApi, config, tracker));
  }
}
