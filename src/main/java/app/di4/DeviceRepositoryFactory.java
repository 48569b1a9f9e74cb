/*
 * Supplies a DeviceManagementRepository by calling AppModule2.provideDeviceManagementRepository
 * with nine dependencies. The first of these is the DeviceManagementService produced elsewhere in
 * the graph. The others are a scheduler source, a tracker, a serializer, the device id, a time
 * source, the session manager, an OAuth key store and a Context. get() resolves every stored
 * provider and forwards the values to the static provideDeviceRepository. Callers that already
 * hold the values can call that static method directly.
 */
package app.di4;

import android.content.Context;

import analytics2.AnalyticsTracker;
import app.environment.AuthSessionManager;
import app.payment2.SchedulerSource;
import app.provider.Serializer;
import au.com.valrevan.device.management.repository.DeviceManagementRepository;
import au.com.valrevan.encryption.OAuthKeyStore;
import com.valrevan.service.api.devicemanagement.DeviceManagementService;
import device.DeviceId;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import time.TimeSource;

import javax.inject.Provider;

public final class DeviceRepositoryFactory implements Factory<DeviceManagementRepository> {
  private final AppModule2 module;

  /**
   * Supplies the DeviceManagementService that the module builds the repository on; it is the first
   * module argument.
   */
  private final Provider<DeviceManagementService> deviceManagementProvider;

  private final Provider<SchedulerSource> schedulerSourceProvider;

  /**
   * Supplies the AnalyticsTracker that is passed to the module as tracker.
   */
  private final Provider<AnalyticsTracker> trackerProvider;

  private final Provider<Serializer> serializerProvider;

  private final Provider<DeviceId> deviceIdProvider;

  private final Provider<TimeSource> timeSourceProvider;

  private final Provider<AuthSessionManager> sessionManagerProvider;

  /**
   * Supplies the OAuthKeyStore that is passed to the module next to the AuthSessionManager.
   */
  private final Provider<OAuthKeyStore> keyStoreProvider;

  private final Provider<Context> contextProvider;

  public DeviceRepositoryFactory(AppModule2 module,
      Provider<DeviceManagementService> deviceManagementProvider,
      Provider<SchedulerSource> schedulerSourceProvider, Provider<AnalyticsTracker> trackerProvider,
      Provider<Serializer> serializerProvider, Provider<DeviceId> deviceIdProvider,
      Provider<TimeSource> timeSourceProvider, Provider<AuthSessionManager> sessionManagerProvider,
      Provider<OAuthKeyStore> keyStoreProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.deviceManagementProvider = deviceManagementProvider;
    this.schedulerSourceProvider = schedulerSourceProvider;
    this.trackerProvider = trackerProvider;
    this.serializerProvider = serializerProvider;
    this.deviceIdProvider = deviceIdProvider;
    this.timeSourceProvider = timeSourceProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.keyStoreProvider = keyStoreProvider;
    this.contextProvider = contextProvider;
  }

  public static DeviceRepositoryFactory create(AppModule2 module,
      Provider<DeviceManagementService> deviceManagementProvider,
      Provider<SchedulerSource> schedulerSourceProvider, Provider<AnalyticsTracker> trackerProvider,
      Provider<Serializer> serializerProvider, Provider<DeviceId> deviceIdProvider,
      Provider<TimeSource> timeSourceProvider, Provider<AuthSessionManager> sessionManagerProvider,
      Provider<OAuthKeyStore> keyStoreProvider, Provider<Context> contextProvider) {
    return new DeviceRepositoryFactory(module, deviceManagementProvider, schedulerSourceProvider, trackerProvider, serializerProvider, deviceIdProvider, timeSourceProvider, sessionManagerProvider, keyStoreProvider, contextProvider);
  }

  /**
   * The static method is named provideDeviceRepository, while the module method it calls is
   * provideDeviceManagementRepository.
   */
  public static DeviceManagementRepository provideDeviceRepository(AppModule2 module,
      DeviceManagementService deviceManagement, SchedulerSource schedulerSource, AnalyticsTracker tracker,
      Serializer serializer, DeviceId deviceId, TimeSource timeSource, AuthSessionManager sessionManager,
      OAuthKeyStore keyStore, Context context) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideDeviceManagementRepository(deviceManagement, schedulerSource, tracker, serializer, deviceId, timeSource, sessionManager, keyStore, context));
  }

  @Override
  public DeviceManagementRepository get() {
    // Resolves all nine providers on each call, in this order. Any caching of the repository must
    // come from scoping outside this class.
    return provideDeviceRepository(module, deviceManagementProvider.get(), schedulerSourceProvider.get(), trackerProvider.get(), serializerProvider.get(), deviceIdProvider.get(), timeSourceProvider.get(), sessionManagerProvider.get(), keyStoreProvider.get(), contextProvider.get());
  }
}
