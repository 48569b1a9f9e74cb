/*
 * Builds the component for the deregistration activity: the builder requires an
 * ApplicationComponent and makes a default DravoTroModule, and initialize wraps each needed
 * ApplicationComponent getter in a small Provider class, routes four of them through
 * ServiceFactory for the error mapper, and passes ten providers to the two view-model factories.
 * inject then sets seven ApplicationComponent values on the activity through ActivityInjector and
 * gives it two ActivityViewModelFactory objects, each holding a DoubleCheck lazy over one
 * view-model provider. None of the wrapper providers created here caches; each get calls its
 * ApplicationComponent getter again.
 */
package app.di;

import android.content.Context;

import au.com.valrevan.authenticator.dravotro.view.AuthenticatorDravoTroDeregistrationActivity;
import au.com.valrevan.utils.ActivityViewModelFactory;
import au.com.valrevan.utils.ResourceProvider;

import app.useraccount.UserAccountRepository;
import app.view.ActivityInjector;
import analytics2.AnalyticsTracker;
import app.auth3.AuthService;
import app.di6.ApplicationComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import app.payment2.PrimitiveConfigStore;
import app.environment.AppEnvironment;
import app.environment.AuthSessionManager;
import app.devicehealth.DeviceHealthProvider;
import app.service.errors.ErrorMessageMapper;
import app.mfa.repository.MfaApi;
import app.dravotro.DravoTroRepository;
import app.provider.Serializer;
import app.injection.dravotro.DravoTroDeregistrationActivityMembersInjector;
import app.injection.dravotro.DravoTroDeregistrationViewModel;
import app.injection.dravotro.DravoTroPresenterFactory;
import time.TimeSource;
import dravotro.view.DravoTroVerificationMembersInjector;
import dravotro.viewmodel.DravoTroVerificationViewModel;
import dravotro.viewmodel.DravoTroVerificationViewModelFactory;

import javax.inject.Provider;

/**
 * Wires the dependencies of {@link AuthenticatorDravoTroDeregistrationActivity} and its view models.
 */
public final class AuthenticatorDeregistrationComponent {
  /**
   * Returns a fresh builder on each call, so built components share no builder state.
   */
  public static AuthenticatorDeregistrationBuilder builder() {
    return new AuthenticatorDeregistrationBuilder();
  }

  public static final class AuthenticatorDeregistrationBuilder {
    private ApplicationComponent applicationComponent;

    private DravoTroModule dravoTroModule;

    private AuthenticatorDeregistrationBuilder() {
    }

    public AuthenticatorDeregistrationBuilder appComponent(
        ApplicationComponent applicationComponent) {
      // A null argument is rejected here at once; build raises IllegalStateException only when
      // this method was never called.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * No builder method sets dravoTroModule, so build always creates a default DravoTroModule; only
     * applicationComponent is required, otherwise IllegalStateException.
     */
    public AuthenticatorDravoTroDeregistrationComponent build() {
      if (dravoTroModule == null) {
        this.dravoTroModule = new DravoTroModule();
      }
      // The requirement check runs after the default module is assigned, so a failing build still
      // leaves dravoTroModule set on this builder.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new AuthenticatorDeregistrationImpl(dravoTroModule, applicationComponent);
    }
  }

  private static final class AuthenticatorDeregistrationImpl implements AuthenticatorDravoTroDeregistrationComponent {
    private final AuthenticatorDeregistrationImpl self = this;

    /**
     * Kept after initialize because injectActivity reads seven values from it on every inject.
     */
    private final ApplicationComponent applicationComponent;

    /**
     * All provider fields are assigned once in initialize and never reassigned afterward.
     */
    private Provider<PrimitiveConfigStore> configStoreProvider;

    private Provider<MfaApi> mfaApiProvider;

    private Provider<UserAccountRepository> userAccountRepositoryProvider;

    private Provider<AuthService> authServiceProvider;

    private Provider<DravoTroRepository> dravoTroRepositoryProvider;

    private Provider<AuthSessionManager> authSessionManagerProvider;

    private Provider<DeviceHealthProvider> deviceHealthProvider;

    private Provider<Context> contextProvider;

    private Provider<Serializer> serializerProvider;

    private Provider<AppEnvironment> environmentProvider;

    private Provider<ResourceProvider> resourceProvider;

    private Provider<ErrorMessageMapper> errorMessageMapperProvider;

    private Provider<TimeSource> timeSourceProvider;

    private Provider<AnalyticsTracker> analyticsProvider;

    /**
     * Feeds registrationEvents, which the activity receives as its verification view-model
     * factory.
     */
    private Provider<DravoTroVerificationViewModel> dravoTroVerificationViewModelProvider;

    /**
     * Feeds deregistrationEvents, which the activity receives as its workflow.
     */
    private Provider<DravoTroDeregistrationViewModel> dravoTroDeregistrationViewModelProvider;

    private AuthenticatorDeregistrationImpl(DravoTroModule dravoTroModule,
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
      // Providers are wired in the constructor, so they exist before any inject call can read
      // them.
      initialize(dravoTroModule, applicationComponent);

    }

    private void initialize(final DravoTroModule dravoTroModule,
        final ApplicationComponent applicationComponent) {
      // Each wrapper provider only captures applicationComponent here; no getter runs until
      // something calls get.
      this.configStoreProvider = new ContextHolderProvider(applicationComponent);
      this.mfaApiProvider = new ProfileManagerProvider(applicationComponent);
      this.userAccountRepositoryProvider = new ConfigProvider(applicationComponent);
      this.authServiceProvider = new SettingsProvider(applicationComponent);
      this.dravoTroRepositoryProvider = new ApiClientProvider(applicationComponent);
      this.authSessionManagerProvider = new SessionManagerProvider(applicationComponent);
      this.deviceHealthProvider = new CryptoProvider(applicationComponent);
      this.contextProvider = new ApplicationContextProvider(applicationComponent);
      this.serializerProvider = new SerializerProvider(applicationComponent);
      this.environmentProvider = new StorageProvider(applicationComponent);
      this.resourceProvider = new DeviceInfoProvider(applicationComponent);
      // ServiceFactory receives dravoTroModule directly; this component keeps no field for it.
      this.errorMessageMapperProvider = ServiceFactory.create(dravoTroModule, contextProvider, serializerProvider, environmentProvider, resourceProvider);
      // These two must be assigned before the view-model factory calls below, because Java passes
      // the current field values and a provider set afterward would reach those factories as null.
      this.timeSourceProvider = new PresenterProvider(applicationComponent);
      this.analyticsProvider = new AuthProvider(applicationComponent);
      // Both view-model factories receive the same ten provider instances, so each
      // ApplicationComponent value reaches both view models through the same wrapper.
      this.dravoTroVerificationViewModelProvider = DravoTroVerificationViewModelFactory.create(configStoreProvider, mfaApiProvider, userAccountRepositoryProvider, authServiceProvider, dravoTroRepositoryProvider, authSessionManagerProvider, deviceHealthProvider, errorMessageMapperProvider, timeSourceProvider, analyticsProvider);
      this.dravoTroDeregistrationViewModelProvider = DravoTroPresenterFactory.create(configStoreProvider, mfaApiProvider, userAccountRepositoryProvider, authServiceProvider, dravoTroRepositoryProvider, authSessionManagerProvider, deviceHealthProvider, errorMessageMapperProvider, timeSourceProvider, analyticsProvider);
    }

    @Override
    public void inject(AuthenticatorDravoTroDeregistrationActivity activity) {
      // The instance returned by injectActivity is dropped; the activity is filled in place.
      injectActivity(activity);
    }

    private AuthenticatorDravoTroDeregistrationActivity injectActivity(
        AuthenticatorDravoTroDeregistrationActivity instance) {
      // Each value is passed through checkNotNullFromComponent, so a null from
      // applicationComponent throws NullPointerException during injection rather than later in the
      // activity.
      ActivityInjector.injectSessionManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getSessionManager()));
      // getSessionManager and getEnvironment are also what SessionManagerProvider and
      // StorageProvider call, so activity and view models get those getters' results at their own
      // call times.
      ActivityInjector.injectEnvironment(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getEnvironment()));
      ActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getAnalytics()));
      ActivityInjector.injectSessionStore(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getSessionStore()));
      ActivityInjector.injectLifecycleHandler(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getActivityLifecycleHandler()));
      ActivityInjector.injectIconProvider(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getIconProvider()));
      ActivityInjector.injectDataStore(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getDataStore()));
      // New ActivityViewModelFactory wrappers and lazies are built on every inject, so two
      // injected activities never share a view model cached by this component.
      DravoTroVerificationMembersInjector.injectViewModelFactory(instance, registrationEvents());
      DravoTroDeregistrationActivityMembersInjector.injectWorkflow(instance, deregistrationEvents());
      return instance;
    }

    private ActivityViewModelFactory<DravoTroDeregistrationViewModel> deregistrationEvents(
        ) {
      // DoubleCheck.lazy creates the view model on the first get of the lazy and returns that same
      // instance afterward; the provider is not called before then.
      return new ActivityViewModelFactory<>(DoubleCheck.lazy(dravoTroDeregistrationViewModelProvider));
    }

    private ActivityViewModelFactory<DravoTroVerificationViewModel> registrationEvents(
        ) {
      return new ActivityViewModelFactory<>(DoubleCheck.lazy(dravoTroVerificationViewModelProvider));
    }

    /**
     * Returns applicationComponent.getMfaRepository() as the PrimitiveConfigStore, fetching it
     * again on every get; a null result throws NullPointerException.
     */
    private static final class ContextHolderProvider implements Provider<PrimitiveConfigStore> {
      private final ApplicationComponent applicationComponent;

      ContextHolderProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public PrimitiveConfigStore get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.getMfaRepository());
      }
    }

    /**
     * Returns getNetworkClient() as the MfaApi, re-read on each get.
     */
    private static final class ProfileManagerProvider implements Provider<MfaApi> {
      private final ApplicationComponent applicationComponent;

      ProfileManagerProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public MfaApi get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.getNetworkClient());
      }
    }

    /**
     * Returns getAuthProvider() as the UserAccountRepository, re-read on each get.
     */
    private static final class ConfigProvider implements Provider<UserAccountRepository> {
      private final ApplicationComponent applicationComponent;

      ConfigProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public UserAccountRepository get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.getAuthProvider());
      }
    }

    /**
     * Returns getAccountRepository() as the AuthService, re-read on each get.
     */
    private static final class SettingsProvider implements Provider<AuthService> {
      private final ApplicationComponent applicationComponent;

      SettingsProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public AuthService get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.getAccountRepository());
      }
    }

    /**
     * Supplies dravoTroRepository() from applicationComponent, unlike the registration flow, which
     * reads it from SearchAddressDependencies.
     */
    private static final class ApiClientProvider implements Provider<DravoTroRepository> {
      private final ApplicationComponent applicationComponent;

      ApiClientProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public DravoTroRepository get() {
        // The DravoTroRepository here is whatever getKeyStore returns, checked non-null on each
        // call.
        return Preconditions.checkNotNullFromComponent(applicationComponent.getKeyStore());
      }
    }

    /**
     * Returns getSessionManager(), the same getter injectActivity passes to injectSessionManager.
     */
    private static final class SessionManagerProvider implements Provider<AuthSessionManager> {
      private final ApplicationComponent applicationComponent;

      SessionManagerProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public AuthSessionManager get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.getSessionManager());
      }
    }

    /**
     * Returns getDeviceHealthProvider() on each get, null-checked.
     */
    private static final class CryptoProvider implements Provider<DeviceHealthProvider> {
      private final ApplicationComponent applicationComponent;

      CryptoProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public DeviceHealthProvider get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.getDeviceHealthProvider());
      }
    }

    /**
     * Returns getContext(); consumed only by ServiceFactory for the error mapper.
     */
    private static final class ApplicationContextProvider implements Provider<Context> {
      private final ApplicationComponent applicationComponent;

      ApplicationContextProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public Context get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.getContext());
      }
    }

    /**
     * Returns getJsonParser() as the Serializer; consumed only by ServiceFactory.
     */
    private static final class SerializerProvider implements Provider<Serializer> {
      private final ApplicationComponent applicationComponent;

      SerializerProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public Serializer get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.getJsonParser());
      }
    }

    /**
     * Returns getEnvironment(), the same getter injectActivity passes to injectEnvironment; also
     * consumed by ServiceFactory.
     */
    private static final class StorageProvider implements Provider<AppEnvironment> {
      private final ApplicationComponent applicationComponent;

      StorageProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public AppEnvironment get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.getEnvironment());
      }
    }

    /**
     * Returns getEncryptionUtils() as the ResourceProvider; consumed only by ServiceFactory.
     */
    private static final class DeviceInfoProvider implements Provider<ResourceProvider> {
      private final ApplicationComponent applicationComponent;

      DeviceInfoProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public ResourceProvider get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.getEncryptionUtils());
      }
    }

    /**
     * Returns getAnalytics(), the same getter injectActivity passes to injectAnalytics.
     */
    private static final class AuthProvider implements Provider<AnalyticsTracker> {
      private final ApplicationComponent applicationComponent;

      AuthProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public AnalyticsTracker get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.getAnalytics());
      }
    }

    /**
     * Returns getFlagService() as the TimeSource, re-read on each get.
     */
    private static final class PresenterProvider implements Provider<TimeSource> {
      private final ApplicationComponent applicationComponent;

      PresenterProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public TimeSource get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.getFlagService());
      }
    }
  }
}
