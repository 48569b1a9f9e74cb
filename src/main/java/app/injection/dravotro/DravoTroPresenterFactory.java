/*
 * Holds ten javax.inject providers. On get, it resolves each provider and passes the results by
 * position to newInstance, which calls the view model constructor. create is a static equivalent
 * of the constructor, and newInstance can also be called directly with ready instances. The ten
 * parameter types are all different, so a mismatch in argument order fails to compile instead of
 * passing the wrong object.
 */
package app.injection.dravotro;

import analytics2.AnalyticsTracker;
import app.auth3.AuthService;
import app.devicehealth.DeviceHealthProvider;
import app.environment.AuthSessionManager;
import app.mfa.repository.MfaApi;
import app.payment2.PrimitiveConfigStore;
import app.service.errors.ErrorMessageMapper;
import app.dravotro.DravoTroRepository;
import app.useraccount.UserAccountRepository;
import time.TimeSource;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Builds DravoTroDeregistrationViewModel from ten providers. Nothing is cached, so each get()
 * returns a new view model.
 */
public final class DravoTroPresenterFactory implements Factory<DravoTroDeregistrationViewModel> {
  /**
   * Providers are stored unresolved. Whether get yields a shared dependency or a new one depends
   * on each provider, not on this class.
   */
  private final Provider<PrimitiveConfigStore> primitiveConfigStoreProvider;

  private final Provider<MfaApi> mfaApiProvider;

  private final Provider<UserAccountRepository> userAccountRepositoryProvider;

  private final Provider<AuthService> authServiceProvider;

  private final Provider<DravoTroRepository> dravoTroRepositoryProvider;

  private final Provider<AuthSessionManager> authSessionManagerProvider;

  private final Provider<DeviceHealthProvider> deviceHealthProviderProvider;

  private final Provider<ErrorMessageMapper> errorMessageMapperProvider;

  private final Provider<TimeSource> timeSourceProvider;

  private final Provider<AnalyticsTracker> analyticsProvider;

  /**
   * Only stores the providers; no dependency is requested until get runs.
   */
  public DravoTroPresenterFactory(Provider<PrimitiveConfigStore> primitiveConfigStoreProvider,
      Provider<MfaApi> mfaApiProvider, Provider<UserAccountRepository> userAccountRepositoryProvider,
      Provider<AuthService> authServiceProvider,
      Provider<DravoTroRepository> dravoTroRepositoryProvider,
      Provider<AuthSessionManager> authSessionManagerProvider,
      Provider<DeviceHealthProvider> deviceHealthProviderProvider,
      Provider<ErrorMessageMapper> errorMessageMapperProvider,
      Provider<TimeSource> timeSourceProvider, Provider<AnalyticsTracker> analyticsProvider) {
    this.primitiveConfigStoreProvider = primitiveConfigStoreProvider;
    this.mfaApiProvider = mfaApiProvider;
    this.userAccountRepositoryProvider = userAccountRepositoryProvider;
    this.authServiceProvider = authServiceProvider;
    this.dravoTroRepositoryProvider = dravoTroRepositoryProvider;
    this.authSessionManagerProvider = authSessionManagerProvider;
    this.deviceHealthProviderProvider = deviceHealthProviderProvider;
    this.errorMessageMapperProvider = errorMessageMapperProvider;
    this.timeSourceProvider = timeSourceProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public DravoTroDeregistrationViewModel get() {
    // Providers are called in field order, once per get. If one throws, the later ones are not
    // called and no view model is built.
    return newInstance(primitiveConfigStoreProvider.get(), mfaApiProvider.get(), userAccountRepositoryProvider.get(), authServiceProvider.get(), dravoTroRepositoryProvider.get(), authSessionManagerProvider.get(), deviceHealthProviderProvider.get(), errorMessageMapperProvider.get(), timeSourceProvider.get(), analyticsProvider.get());
  }

  /**
   * Same as calling the constructor directly, offered as a static entry point.
   */
  public static DravoTroPresenterFactory create(
      Provider<PrimitiveConfigStore> primitiveConfigStoreProvider,
      Provider<MfaApi> mfaApiProvider, Provider<UserAccountRepository> userAccountRepositoryProvider,
      Provider<AuthService> authServiceProvider,
      Provider<DravoTroRepository> dravoTroRepositoryProvider,
      Provider<AuthSessionManager> authSessionManagerProvider,
      Provider<DeviceHealthProvider> deviceHealthProviderProvider,
      Provider<ErrorMessageMapper> errorMessageMapperProvider,
      Provider<TimeSource> timeSourceProvider, Provider<AnalyticsTracker> analyticsProvider) {
    return new DravoTroPresenterFactory(primitiveConfigStoreProvider, mfaApiProvider, userAccountRepositoryProvider, authServiceProvider, dravoTroRepositoryProvider, authSessionManagerProvider, deviceHealthProviderProvider, errorMessageMapperProvider, timeSourceProvider, analyticsProvider);
  }

  /**
   * Parameter names differ from their types, but each argument goes unchanged to the same position
   * in the view model constructor.
   */
  public static DravoTroDeregistrationViewModel newInstance(PrimitiveConfigStore authRepository,
      MfaApi metaDataService, UserAccountRepository userAccountRepository, AuthService authService,
      DravoTroRepository dravoTroRepository, AuthSessionManager authSessionManager,
      DeviceHealthProvider deviceHealthProvider, ErrorMessageMapper errorMessageMapper,
      TimeSource timeSource, AnalyticsTracker analytics) {
    return new DravoTroDeregistrationViewModel(authRepository, metaDataService, userAccountRepository, authService, dravoTroRepository, authSessionManager, deviceHealthProvider, errorMessageMapper, timeSource, analytics);
  }
}
