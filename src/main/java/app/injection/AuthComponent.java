/*
 * Builds the dependency graph for three authenticator screens from an AuthModule and an
 * ApplicationComponent, in the shape of a Dagger component. The builder requires both inputs
 * before build. The implementation then creates provider adapters that read from the parent
 * component on every request, combines them into view model providers, and uses those when an
 * activity is injected. Each inject call first sets seven common members from the parent through
 * ActivityInjector and then one screen-specific member. That member is a view model factory for
 * registration and verification, or a newly built sign-in presenter for the MAC login screen.
 */
package app.injection;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import app.di6.ApplicationComponent;
import app.environment.AppEnvironment;
import app.environment.AuthSessionManager;
import app.error.MacErrorMapper;
import analytics2.AnalyticsTracker;
import app.auth3.AuthService;
import app.devicehealth.DeviceHealthProvider;
import app.login2.SignInPresenter;
import app.mfa.repository.MfaApi;
import app.payment2.PrimitiveConfigStore;
import app.provider.Serializer;
import app.service.errors.ErrorMessageMapper;
import app.dravotro.DravoTroRepository;
import app.useraccount.UserAccountRepository;
import app.view.ActivityInjector;
import app.injection.members.RegisterAuthenticatorMembersInjector;
import login.LoginWithMacMembersInjector;
import dravotro.view.DravoTroVerificationMembersInjector;
import dravotro.viewmodel.DravoTroVerificationViewModel;
import dravotro.viewmodel.DravoTroVerificationViewModelFactory;
import authenticator.viewmodel.RegisterAuthenticatorViewModel;
import authenticator.viewmodel.RegisterAuthenticatorViewModelFactory;
import time.TimeSource;

import au.com.valrevan.authenticator.login.view.activity.AuthRegisterAuthenticatorActivity;
import au.com.valrevan.authenticator.login.view.activity.AuthenticatorLoginWithMacActivity;
import au.com.valrevan.authenticator.login.view.activity.AuthenticatorDravoTroVerificationActivity;
import au.com.valrevan.utils.StringProvider;
import au.com.valrevan.utils.ActivityViewModelFactory;

import javax.inject.Provider;

public final class AuthComponent {
  /**
   * Starts a builder with nothing set. Both setters must be called before build.
   */
  public static Builder builder() {
    return new AuthComponent.Builder();
  }

  public static final class Builder {
    private AuthModule module;

    private ApplicationComponent parentComponent;

    /**
     * Private, so a builder can only be obtained through builder().
     */
    private Builder() {
    }

    /**
     * Rejects null with a NullPointerException, so a module that has been set is never null.
     * Returns the builder so calls can be chained.
     */
    public AuthComponent.Builder setModule(AuthModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public AuthComponent.Builder setParentComponent(ApplicationComponent parentComponent) {
      this.parentComponent = Preconditions.checkNotNull(parentComponent);
      return this;
    }

    /**
     * Throws IllegalStateException if the module or the parent was never set. Each call creates a
     * separate component with its own providers, so view model providers are not shared between
     * components built from the same builder.
     */
    public AuthenticatorActivityInjector build() {
      Preconditions.checkBuilderRequirement(module, AuthModule.class);
      Preconditions.checkBuilderRequirement(parentComponent, ApplicationComponent.class);
      // The result is returned as AuthenticatorActivityInjector, so callers see only the inject
      // methods.
      return new AuthComponent.AuthComponentImpl(module, parentComponent);
    }
  }

  private static final class AuthComponentImpl implements AuthenticatorActivityInjector {
    private final AuthComponent.AuthComponentImpl self = this;

    /**
     * The provider fields are not final because initialize assigns them after the constructor has
     * stored the two final fields.
     */
    private Provider<DravoTroRepository> dravoTroRepositoryProvider;

    private Provider<AuthSessionManager> sessionManagerProvider;

    private Provider<MfaApi> mfaApiProvider;

    private Provider<UserAccountRepository> userAccountRepositoryProvider;

    private Provider<AuthService> authServiceProvider;

    private Provider<DeviceHealthProvider> deviceHealthProvider;

    private Provider<Context> contextProvider;

    private Provider<Serializer> serializerProvider;

    private Provider<AppEnvironment> environmentProvider;

    private Provider<StringProvider> stringProvider;

    private Provider<ErrorMessageMapper> errorMessageMapperProvider;

    private Provider<TimeSource> timeSourceProvider;

    private Provider<RegisterAuthenticatorViewModel> registerAuthenticatorViewModelProvider;

    private Provider<PrimitiveConfigStore> appRepositoryProvider;

    private Provider<AnalyticsTracker> analyticsProvider;

    private Provider<DravoTroVerificationViewModel> dravoTroVerificationViewModelProvider;

    /**
     * Read directly by the inject helpers and presenter builders, in addition to the provider
     * adapters that wrap the same component.
     */
    private final ApplicationComponent applicationComponent;

    /**
     * Kept because macErrorMapper and signInPresenter call the module long after construction. The
     * providers received it once, through initialize.
     */
    private final AuthModule authModule;

    private AuthComponentImpl(AuthModule authModuleParam,
        ApplicationComponent applicationComponentParam) {
      this.applicationComponent = applicationComponentParam;
      this.authModule = authModuleParam;
      // Must finish before any inject call, because the view model factories used during injection
      // wrap the providers that are assigned here.
      initialize(authModuleParam, applicationComponentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final AuthModule authModuleParam,
        final ApplicationComponent applicationComponentParam) {
      // Each adapter keeps a reference to the parent and calls its getter on every get(), so
      // nothing is cached at this level.
      this.dravoTroRepositoryProvider = new DravoTroRepositoryProvider(applicationComponentParam);
      this.sessionManagerProvider = new AuthSessionManagerProvider(applicationComponentParam);
      this.mfaApiProvider = new MfaApiProvider(applicationComponentParam);
      this.userAccountRepositoryProvider = new UserAccountRepositoryProvider(applicationComponentParam);
      this.authServiceProvider = new AuthServiceProvider(applicationComponentParam);
      this.deviceHealthProvider = new DeviceHealthSourceProvider(applicationComponentParam);
      this.contextProvider = new ContextProvider(applicationComponentParam);
      this.serializerProvider = new SerializerProvider(applicationComponentParam);
      this.environmentProvider = new AppEnvironmentProvider(applicationComponentParam);
      this.stringProvider = new StringProviderSource(applicationComponentParam);
      // Receives providers, not values. The context, serializer, environment and string provider
      // are therefore read only when a mapper is requested, and ServiceFactory builds a new mapper
      // on each request.
      this.errorMessageMapperProvider = ServiceFactory.create(authModuleParam, contextProvider, serializerProvider, environmentProvider, stringProvider);
      this.timeSourceProvider = new TimeSourceProvider(applicationComponentParam);
      // The providers passed here must already be assigned. If this line moved above any of their
      // assignments, the factory would receive a null field instead of a provider.
      this.registerAuthenticatorViewModelProvider = RegisterAuthenticatorViewModelFactory.create(dravoTroRepositoryProvider, sessionManagerProvider, mfaApiProvider, userAccountRepositoryProvider, authServiceProvider, deviceHealthProvider, errorMessageMapperProvider, timeSourceProvider);
      this.appRepositoryProvider = new AppRepositoryProvider(applicationComponentParam);
      this.analyticsProvider = new AnalyticsTrackerProvider(applicationComponentParam);
      // Shares mfaApi, userAccount, authService, dravoTro, session, deviceHealth, errorMapper and
      // timeSource providers with the register view model above.
      this.dravoTroVerificationViewModelProvider = DravoTroVerificationViewModelFactory.create(appRepositoryProvider, mfaApiProvider, userAccountRepositoryProvider, authServiceProvider, dravoTroRepositoryProvider, sessionManagerProvider, deviceHealthProvider, errorMessageMapperProvider, timeSourceProvider, analyticsProvider);
    }

    @Override
    public void inject(AuthRegisterAuthenticatorActivity authRegisterAuthenticatorActivity) {
      // The value returned by the helper is ignored. Injection works by changing the activity
      // instance in place.
      injectAuthRegisterAuthenticatorActivity(authRegisterAuthenticatorActivity);
    }

    @Override
    public void inject(AuthenticatorLoginWithMacActivity authenticatorLoginWithMacActivity) {
      injectAuthenticatorLoginWithMacActivity(authenticatorLoginWithMacActivity);
    }

    @Override
    public void inject(
        AuthenticatorDravoTroVerificationActivity authenticatorDravoTroVerificationActivity) {
      injectAuthenticatorDravoTroVerificationActivity(authenticatorDravoTroVerificationActivity);
    }

    private AuthRegisterAuthenticatorActivity injectAuthRegisterAuthenticatorActivity(
        AuthRegisterAuthenticatorActivity instance) {
      // The seven common members are set in a fixed order. If the parent returns null for any of
      // them, checkNotNull throws a NullPointerException and the members after it stay unset.
      ActivityInjector.injectSessionManager(instance, Preconditions.checkNotNull(applicationComponent.getSessionManager()));

      ActivityInjector.injectEnvironment(instance, Preconditions.checkNotNull(applicationComponent.getEnvironment()));

      ActivityInjector.injectAnalytics(instance, Preconditions.checkNotNull(applicationComponent.getAnalytics()));

      ActivityInjector.injectSessionStore(instance, Preconditions.checkNotNull(applicationComponent.getSessionStore()));

      ActivityInjector.injectLifecycleHandler(instance, Preconditions.checkNotNull(applicationComponent.getActivityLifecycleHandler()));

      ActivityInjector.injectIconProvider(instance, Preconditions.checkNotNull(applicationComponent.getIconProvider()));

      ActivityInjector.injectDataStore(instance, Preconditions.checkNotNull(applicationComponent.getDataStore()));

      // A new ActivityViewModelFactory is made for each injected activity.
      RegisterAuthenticatorMembersInjector.injectViewModelFactory(instance, registerAuthenticatorViewModelFactory());
      // Returns the same instance it was given, now with its members set.
      return instance;
    }

    private AuthenticatorLoginWithMacActivity injectAuthenticatorLoginWithMacActivity(
        AuthenticatorLoginWithMacActivity instance) {
      // Sets the same seven common members as the registration screen, in the same order and from
      // the same parent getters.
      ActivityInjector.injectSessionManager(instance, Preconditions.checkNotNull(applicationComponent.getSessionManager()));

      ActivityInjector.injectEnvironment(instance, Preconditions.checkNotNull(applicationComponent.getEnvironment()));

      ActivityInjector.injectAnalytics(instance, Preconditions.checkNotNull(applicationComponent.getAnalytics()));

      ActivityInjector.injectSessionStore(instance, Preconditions.checkNotNull(applicationComponent.getSessionStore()));

      ActivityInjector.injectLifecycleHandler(instance, Preconditions.checkNotNull(applicationComponent.getActivityLifecycleHandler()));

      ActivityInjector.injectIconProvider(instance, Preconditions.checkNotNull(applicationComponent.getIconProvider()));

      ActivityInjector.injectDataStore(instance, Preconditions.checkNotNull(applicationComponent.getDataStore()));
      // A new presenter, and with it a new MacErrorMapper, is built for every injected activity.
      LoginWithMacMembersInjector.injectLoginPresenter(instance, signInPresenter());
      return instance;
    }

    private AuthenticatorDravoTroVerificationActivity injectAuthenticatorDravoTroVerificationActivity(
        AuthenticatorDravoTroVerificationActivity instance) {
      // Sets the same common members again, and a failure partway through has the same effect as
      // on the other two screens.
      ActivityInjector.injectSessionManager(instance, Preconditions.checkNotNull(applicationComponent.getSessionManager()));

      ActivityInjector.injectEnvironment(instance, Preconditions.checkNotNull(applicationComponent.getEnvironment()));

      ActivityInjector.injectAnalytics(instance, Preconditions.checkNotNull(applicationComponent.getAnalytics()));

      ActivityInjector.injectSessionStore(instance, Preconditions.checkNotNull(applicationComponent.getSessionStore()));

      ActivityInjector.injectLifecycleHandler(instance, Preconditions.checkNotNull(applicationComponent.getActivityLifecycleHandler()));

      ActivityInjector.injectIconProvider(instance, Preconditions.checkNotNull(applicationComponent.getIconProvider()));

      ActivityInjector.injectDataStore(instance, Preconditions.checkNotNull(applicationComponent.getDataStore()));
      // Verification gets its own factory, whose Lazy creates the view model only when it is first
      // requested.
      DravoTroVerificationMembersInjector.injectViewModelFactory(instance, dravoTroVerificationViewModelFactory());
      return instance;
    }

    /**
     * Builds a new mapper on each call from the module and the parent's context. A null context or
     * a null result from the module fails with a NullPointerException.
     */
    private MacErrorMapper macErrorMapper() {
      return ContextServiceFactory.create(authModule, Preconditions.checkNotNull(applicationComponent.getContext()));
    }

    private SignInPresenter signInPresenter() {
      // Arguments are positional. The parent's account repository fills the AuthService parameter,
      // the UI scheduler fills the Scheduler, the feature flag manager fills the SettingsStore and
      // the auth provider fills the UserAccountRepository, in the order FlowFactory.create
      // expects.
      return FlowFactory.create(authModule, Preconditions.checkNotNull(applicationComponent.getAccountRepository()), Preconditions.checkNotNull(applicationComponent.getUiScheduler()), macErrorMapper(), Preconditions.checkNotNull(applicationComponent.getAnalytics()), Preconditions.checkNotNull(applicationComponent.getFeatureFlagManager()), Preconditions.checkNotNull(applicationComponent.getAuthProvider()));
    }

    private ActivityViewModelFactory<RegisterAuthenticatorViewModel> registerAuthenticatorViewModelFactory(
        ) {
      // DoubleCheck.lazy wraps the provider in a Lazy that calls get once, on first use, and
      // returns the same view model after that. A new factory and a new Lazy are made for each
      // injection, so two activities injected separately get separate view models.
      return new ActivityViewModelFactory<RegisterAuthenticatorViewModel>(DoubleCheck.lazy(registerAuthenticatorViewModelProvider));
    }

    private ActivityViewModelFactory<DravoTroVerificationViewModel> dravoTroVerificationViewModelFactory(
        ) {
      return new ActivityViewModelFactory<DravoTroVerificationViewModel>(DoubleCheck.lazy(dravoTroVerificationViewModelProvider));
    }

    /**
     * Supplies the repository from the parent's getKeyStore. Like every adapter here, it calls the
     * parent again on each get and throws a NullPointerException if the parent returns null.
     */
    private static final class DravoTroRepositoryProvider implements Provider<DravoTroRepository> {
      private final ApplicationComponent applicationComponent;

      DravoTroRepositoryProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public DravoTroRepository get() {
        return Preconditions.checkNotNull(applicationComponent.getKeyStore());
      }
    }

    private static final class AuthSessionManagerProvider implements Provider<AuthSessionManager> {
      private final ApplicationComponent applicationComponent;

      AuthSessionManagerProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public AuthSessionManager get() {
        // Uses the same parent getter as the session manager set directly on each activity, so
        // both receive whatever instance the parent returns at that moment.
        return Preconditions.checkNotNull(applicationComponent.getSessionManager());
      }
    }

    private static final class MfaApiProvider implements Provider<MfaApi> {
      private final ApplicationComponent applicationComponent;

      MfaApiProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public MfaApi get() {
        return Preconditions.checkNotNull(applicationComponent.getNetworkClient());
      }
    }

    private static final class UserAccountRepositoryProvider implements Provider<UserAccountRepository> {
      private final ApplicationComponent applicationComponent;

      UserAccountRepositoryProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public UserAccountRepository get() {
        // Uses the same parent getter as the last argument of signInPresenter, so the sign-in
        // presenter and the view models draw this dependency from one place.
        return Preconditions.checkNotNull(applicationComponent.getAuthProvider());
      }
    }

    private static final class AuthServiceProvider implements Provider<AuthService> {
      private final ApplicationComponent applicationComponent;

      AuthServiceProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public AuthService get() {
        // Uses the same parent getter that fills the AuthService argument of signInPresenter.
        return Preconditions.checkNotNull(applicationComponent.getAccountRepository());
      }
    }

    private static final class DeviceHealthSourceProvider implements Provider<DeviceHealthProvider> {
      private final ApplicationComponent applicationComponent;

      DeviceHealthSourceProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public DeviceHealthProvider get() {
        return Preconditions.checkNotNull(applicationComponent.getDeviceHealthProvider());
      }
    }

    private static final class ContextProvider implements Provider<Context> {
      private final ApplicationComponent applicationComponent;

      ContextProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public Context get() {
        // macErrorMapper reads the parent's context directly with this same getter. Here it is
        // read only when ServiceFactory builds a mapper.
        return Preconditions.checkNotNull(applicationComponent.getContext());
      }
    }

    private static final class SerializerProvider implements Provider<Serializer> {
      private final ApplicationComponent applicationComponent;

      SerializerProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public Serializer get() {
        return Preconditions.checkNotNull(applicationComponent.getJsonParser());
      }
    }

    private static final class AppEnvironmentProvider implements Provider<AppEnvironment> {
      private final ApplicationComponent applicationComponent;

      AppEnvironmentProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public AppEnvironment get() {
        // Uses the same getter that injectEnvironment reads for each activity.
        return Preconditions.checkNotNull(applicationComponent.getEnvironment());
      }
    }

    private static final class StringProviderSource implements Provider<StringProvider> {
      private final ApplicationComponent applicationComponent;

      StringProviderSource(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public StringProvider get() {
        return Preconditions.checkNotNull(applicationComponent.getEncryptionUtils());
      }
    }

    private static final class TimeSourceProvider implements Provider<TimeSource> {
      private final ApplicationComponent applicationComponent;

      TimeSourceProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public TimeSource get() {
        return Preconditions.checkNotNull(applicationComponent.getFlagService());
      }
    }

    private static final class AppRepositoryProvider implements Provider<PrimitiveConfigStore> {
      private final ApplicationComponent applicationComponent;

      AppRepositoryProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public PrimitiveConfigStore get() {
        // Only the verification view model takes this provider. The registration view model is
        // built without it.
        return Preconditions.checkNotNull(applicationComponent.getMfaRepository());
      }
    }

    private static final class AnalyticsTrackerProvider implements Provider<AnalyticsTracker> {
      private final ApplicationComponent applicationComponent;

      AnalyticsTrackerProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public AnalyticsTracker get() {
        // injectAnalytics and signInPresenter read the same parent getter. Through this provider,
        // only the verification view model receives it.
        return Preconditions.checkNotNull(applicationComponent.getAnalytics());
      }
    }
  }
}
