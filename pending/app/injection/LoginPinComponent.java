package app.injection;

import app.di.support.Preconditions;
import app.di5.AppComponent;
import app.login2.PinLoginPresenter;
import app.view.ActivityInjector;
import app.injection.members.LoginWithPinMembersInjector;

import au.com.valrevan.authenticator.login.view.activity.LoginWithPinActivity;

/**
 * Injector for the PIN login screen, built on AppComponent rather than ApplicationComponent.
 */
public final class LoginPinComponent {
  public static Builder builder() {
    return new LoginPinComponent.Builder();
  }

  public static final class Builder {
    private AuthenticatorSyncModule settings;

    private AppComponent parentComponent;

    private Builder() {
    }

    /**
     * Null is rejected, but leaving settings unset is allowed.
     */
    public LoginPinComponent.Builder setSettings(AuthenticatorSyncModule settings) {
      this.settings = Preconditions.<AuthenticatorSyncModule>checkNotNullArgument(settings);
      return this;
    }

    public LoginPinComponent.Builder setParentComponent(AppComponent parentComponent) {
      this.parentComponent = Preconditions.<AppComponent>checkNotNullArgument(parentComponent);
      return this;
    }

    /**
     * Settings is optional: a default AuthenticatorSyncModule is made when none was set. It is
     * stored in the builder, so a second build() reuses that same module.
     */
    public LoginWithPinInjector build() {
      if (settings == null) {
        this.settings =  new AuthenticatorSyncModule();
      }
      // The parent component stays mandatory.
      Preconditions.checkBuilderRequired(parentComponent, AppComponent.class);
      return new LoginPinComponent.LoginPinComponentImpl(settings, parentComponent);
    }
  }

  private static final class LoginPinComponentImpl implements LoginWithPinInjector {
    private final LoginPinComponent.LoginPinComponentImpl self = this;

    private final AuthenticatorSyncModule settings;

    private final AppComponent parentComponent;

    private LoginPinComponentImpl(AuthenticatorSyncModule settingsParam,
        AppComponent parentComponentParam) {
      this.parentComponent = parentComponentParam;
      this.settings = settingsParam;

    }

    @Override
    public void inject(LoginWithPinActivity loginWithPinActivity) {
      injectLoginWithPinActivity(loginWithPinActivity);
    }

    /**
     * Every field is read from the parent component at injection time and passes
     * Preconditions.checkNotNull.
     */
    private LoginWithPinActivity injectLoginWithPinActivity(LoginWithPinActivity instance) {
      ActivityInjector.injectSessionManager(instance, Preconditions.checkNotNull(parentComponent.getSessionManager()));

      ActivityInjector.injectEnvironment(instance, Preconditions.checkNotNull(parentComponent.getSessionStore()));

      ActivityInjector.injectAnalytics(instance, Preconditions.checkNotNull(parentComponent.getAnalytics()));

      ActivityInjector.injectSessionStore(instance, Preconditions.checkNotNull(parentComponent.getPreferenceStore()));

      ActivityInjector.injectActivityLifecycleHandler(instance, Preconditions.checkNotNull(parentComponent.getUiMessenger()));

      ActivityInjector.injectIconProvider(instance, Preconditions.checkNotNull(parentComponent.getConfigProvider()));

      ActivityInjector.injectDataStore(instance, Preconditions.checkNotNull(parentComponent.getNetworkConfig()));
      LoginWithPinMembersInjector.injectPresenter(instance, pinLoginPresenter());
      LoginWithPinMembersInjector.injectLottieHelper(instance, Preconditions.checkNotNull(parentComponent.getLottieHelper()));
      return instance;
    }

    /**
     * A new presenter per injection. Argument order must match TransactionFactory.create.
     */
    private PinLoginPresenter pinLoginPresenter() {
      return TransactionFactory.create(settings, Preconditions.checkNotNull(parentComponent.getSecureSessionService()), Preconditions.checkNotNull(parentComponent.getMainScheduler()), Preconditions.checkNotNull(parentComponent.getAnalytics()), Preconditions.checkNotNull(parentComponent.getEncryptedRepository()), Preconditions.checkNotNull(parentComponent.getIoScheduler()), Preconditions.checkNotNull(parentComponent.getNavigator()), Preconditions.checkNotNull(parentComponent.getAuthenticator()));
    }
  }
}
