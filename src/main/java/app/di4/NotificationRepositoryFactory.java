/*
 * Supplies a PushRegistrationService by calling AppModule2.provideNotificationRepository with
 * eight values. These are the NotificationService, a scheduler source, the AppEnvironment, a
 * String, the device id, an EncryptedRepository, the user-account repository and a
 * UserAccountEnvironment. The constructor and create() only store the providers. get() resolves
 * them and calls the static providePushRegistrationService, which callers holding the values can
 * use directly.
 */
package app.di4;

import app.environment.AppEnvironment;
import app.payment2.SchedulerSource;
import app.useraccount.UserAccountRepository;
import au.com.valrevan.repository.useraccount.model.UserAccountEnvironment;
import com.valrevan.service.api.gcm.NotificationService;
import device.DeviceId;
import encrypted.storage.EncryptedRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import push.notification.PushRegistrationService;

import javax.inject.Provider;

public final class NotificationRepositoryFactory implements Factory<PushRegistrationService> {
  private final AppModule2 module;

  /**
   * Supplies the NotificationService that the module builds on; it is the first module argument.
   */
  private final Provider<NotificationService> notificationServiceProvider;

  private final Provider<SchedulerSource> schedulerSourceProvider;

  private final Provider<AppEnvironment> environmentProvider;

  /**
   * Supplies the String that is passed to the module as its fourth argument, right after the
   * AppEnvironment.
   */
  private final Provider<String> stringProvider;

  private final Provider<DeviceId> deviceIdProvider;

  private final Provider<EncryptedRepository> encryptedRepositoryProvider;

  private final Provider<UserAccountRepository> userAccountRepositoryProvider;

  /**
   * Supplies the UserAccountEnvironment, which is passed last and is a different type from the
   * AppEnvironment above.
   */
  private final Provider<UserAccountEnvironment> userAccountEnvironmentProvider;

  public NotificationRepositoryFactory(AppModule2 module,
      Provider<NotificationService> notificationServiceProvider,
      Provider<SchedulerSource> schedulerSourceProvider, Provider<AppEnvironment> environmentProvider,
      Provider<String> stringProvider, Provider<DeviceId> deviceIdProvider,
      Provider<EncryptedRepository> encryptedRepositoryProvider, Provider<UserAccountRepository> userAccountRepositoryProvider,
      Provider<UserAccountEnvironment> userAccountEnvironmentProvider) {
    this.module = module;
    this.notificationServiceProvider = notificationServiceProvider;
    this.schedulerSourceProvider = schedulerSourceProvider;
    this.environmentProvider = environmentProvider;
    this.stringProvider = stringProvider;
    this.deviceIdProvider = deviceIdProvider;
    this.encryptedRepositoryProvider = encryptedRepositoryProvider;
    this.userAccountRepositoryProvider = userAccountRepositoryProvider;
    this.userAccountEnvironmentProvider = userAccountEnvironmentProvider;
  }

  public static NotificationRepositoryFactory create(AppModule2 module,
      Provider<NotificationService> notificationServiceProvider,
      Provider<SchedulerSource> schedulerSourceProvider, Provider<AppEnvironment> environmentProvider,
      Provider<String> stringProvider, Provider<DeviceId> deviceIdProvider,
      Provider<EncryptedRepository> encryptedRepositoryProvider, Provider<UserAccountRepository> userAccountRepositoryProvider,
      Provider<UserAccountEnvironment> userAccountEnvironmentProvider) {
    return new NotificationRepositoryFactory(module, notificationServiceProvider, schedulerSourceProvider, environmentProvider, stringProvider, deviceIdProvider, encryptedRepositoryProvider, userAccountRepositoryProvider, userAccountEnvironmentProvider);
  }

  /**
   * The static method is named after the result type, while the module method it calls is
   * provideNotificationRepository.
   */
  public static PushRegistrationService providePushRegistrationService(AppModule2 module,
      NotificationService notificationService, SchedulerSource schedulerSource, AppEnvironment environment, String string,
      DeviceId deviceId, EncryptedRepository encryptedRepository, UserAccountRepository userAccountRepository,
      UserAccountEnvironment userAccountEnvironment) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideNotificationRepository(notificationService, schedulerSource, environment, string, deviceId, encryptedRepository, userAccountRepository, userAccountEnvironment));
  }

  @Override
  public PushRegistrationService get() {
    // All eight providers are asked on each call, in the order written, so an exception from any
    // of them prevents the module call.
    return providePushRegistrationService(module, notificationServiceProvider.get(), schedulerSourceProvider.get(), environmentProvider.get(), stringProvider.get(), deviceIdProvider.get(), encryptedRepositoryProvider.get(), userAccountRepositoryProvider.get(), userAccountEnvironmentProvider.get());
  }
}
