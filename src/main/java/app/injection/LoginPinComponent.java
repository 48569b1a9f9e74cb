/*
 * Builds the PIN login screen's dependencies from an AppComponent and an AuthenticatorSyncModule.
 * The module is optional and defaults to a new instance in build, while the parent is required.
 * Injection sets all common activity members in one injectAll call, then a newly built PIN login
 * presenter and a Lottie helper. Every dependency is read from the parent at injection time.
 */
package app.injection;

import dagger.internal.Preconditions;
import app.authenticator.AppComponentsKt;
import app.di5.AppComponent;
import app.login2.PinLoginPresenter;
import app.view.ActivityInjector;
import app.injection.members.LoginWithPinMembersInjector;

import au.com.valrevan.authenticator.login.view.activity.LoginWithPinActivity;

public final class LoginPinComponent {
  public static Builder builder() {
    return new LoginPinComponent.Builder();
  }

  public static final class Builder {
    private AuthenticatorSyncModule settings;

    private AppComponent parentComponent;

    private Builder() {
    }

    public LoginPinComponent.Builder setSettings(AuthenticatorSyncModule settings) {
      this.settings = Preconditions.checkNotNull(settings);
      return this;
    }

    public LoginPinComponent.Builder setParentComponent(AppComponent parentComponent) {
      this.parentComponent = Preconditions.checkNotNull(parentComponent);
      return this;
    }

    public LoginWithPinInjector build() {
      // A missing module is replaced rather than rejected. If the builder is used again
      // afterwards, it keeps the module created here.
      if (settings == null) {
        this.settings =  new AuthenticatorSyncModule();
      }
      // Throws IllegalStateException when no parent was set. The settings check above never fails.
      Preconditions.checkBuilderRequirement(parentComponent, AppComponent.class);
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
     * The presenter is built before the Lottie helper is read. If building it throws, neither
     * member is set.
     */
    private LoginWithPinActivity injectLoginWithPinActivity(LoginWithPinActivity instance) {
      ActivityInjector.injectAll(instance, parentComponent);
      LoginWithPinMembersInjector.injectPresenter(instance, pinLoginPresenter());
      LoginWithPinMembersInjector.injectLottieHelper(instance, Preconditions.checkNotNull(parentComponent.getLottieHelper()));
      return instance;
    }

    private PinLoginPresenter pinLoginPresenter() {
      // Builds a new presenter on each call. The persistence helper comes from the user component
      // looked up through the parent's context, and a null helper fails the checkNotNull before
      // the presenter is built.
      return TransactionFactory.create(settings, Preconditions.checkNotNull(parentComponent.getSecureSessionService()), Preconditions.checkNotNull(parentComponent.getMainScheduler()), Preconditions.checkNotNull(parentComponent.getAnalytics()), Preconditions.checkNotNull(parentComponent.getEncryptedRepository()), Preconditions.checkNotNull(parentComponent.getIoScheduler()), Preconditions.checkNotNull(AppComponentsKt.getUserComponent(parentComponent.getContext()).getPersistenceHelper()), Preconditions.checkNotNull(parentComponent.getAuthenticator()));
    }
  }
}
