/*
 * Builds the dependencies for the login options screen from an ApplicationComponent, in the shape
 * of a Dagger component. The builder needs only the parent. The implementation wraps four parent
 * getters in provider adapters and combines them into a QR login view model provider. On injection
 * it sets the seven common activity members, a view model factory and a Lottie helper. The
 * adapters read the parent on every request, so the only thing cached is the view model held by
 * each factory's Lazy.
 */
package app.injection;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import app.di6.ApplicationComponent;
import analytics2.AnalyticsTracker;
import app.auth3.AuthService;
import logging.MfaLogger;
import app.useraccount.UserAccountRepository;
import app.view.ActivityInjector;
import app.injection.members.LoginOptionsMembersInjector;
import qrlogin.QrLoginViewModel;
import qrlogin.QrLoginViewModelFactory;

import au.com.valrevan.authenticator.login.view.activity.AuthenticatorLoginOptionsActivity;
import au.com.valrevan.utils.ActivityViewModelFactory;

import javax.inject.Provider;

public final class LoginOptionsComponent {
  /**
   * Starts a builder with no parent. setParentComponent must be called before build.
   */
  public static Builder builder() {
    return new LoginOptionsComponent.Builder();
  }

  public static final class Builder {
    private ApplicationComponent parentComponent;

    private Builder() {
    }

    public LoginOptionsComponent.Builder setParentComponent(
        ApplicationComponent parentComponent) {
      // Null is rejected at once with a NullPointerException. build later checks that this method
      // was called at all.
      this.parentComponent = Preconditions.checkNotNull(parentComponent);
      return this;
    }

    /**
     * Throws IllegalStateException when no parent was set. Each call creates a new component with
     * its own view model provider.
     */
    public AuthenticatorLoginOptionsInjector build() {
      Preconditions.checkBuilderRequirement(parentComponent, ApplicationComponent.class);
      return new LoginOptionsComponent.LoginOptionsComponentImpl(parentComponent);
    }
  }

  private static final class LoginOptionsComponentImpl implements AuthenticatorLoginOptionsInjector {
    private final LoginOptionsComponent.LoginOptionsComponentImpl self = this;

    /**
     * The four adapter fields are assigned in initialize before the view model provider that takes
     * them.
     */
    private Provider<MfaLogger> mfaLoggerProvider;

    private Provider<AuthService> authServiceProvider;

    private Provider<AnalyticsTracker> analyticsProvider;

    private Provider<UserAccountRepository> userAccountRepositoryProvider;

    private Provider<QrLoginViewModel> qrLoginViewModelProvider;

    private final ApplicationComponent applicationComponent;

    private LoginOptionsComponentImpl(ApplicationComponent applicationComponentParam) {
      this.applicationComponent = applicationComponentParam;
      // Must finish before inject, because qrLoginViewModelFactory wraps the provider assigned
      // there.
      initialize(applicationComponentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationComponent applicationComponentParam) {
      this.mfaLoggerProvider = new MfaLoggerProvider(applicationComponentParam);
      this.authServiceProvider = new AuthServiceProvider(applicationComponentParam);
      this.analyticsProvider = new AnalyticsTrackerProvider(applicationComponentParam);
      this.userAccountRepositoryProvider = new UserAccountRepositoryProvider(applicationComponentParam);
      // The argument order matches QrLoginViewModelFactory.create. The four fields above must
      // already be set, or null would be passed in their place.
      this.qrLoginViewModelProvider = QrLoginViewModelFactory.create(mfaLoggerProvider, authServiceProvider, analyticsProvider, userAccountRepositoryProvider);
    }

    @Override
    public void inject(AuthenticatorLoginOptionsActivity authenticatorLoginOptionsActivity) {
      injectAuthenticatorLoginOptionsActivity(authenticatorLoginOptionsActivity);
    }

    /**
     * If the parent returns null for any member, checkNotNull throws a NullPointerException and
     * the members after it stay unset.
     */
    private AuthenticatorLoginOptionsActivity injectAuthenticatorLoginOptionsActivity(
        AuthenticatorLoginOptionsActivity instance) {
      ActivityInjector.injectSessionManager(instance, Preconditions.checkNotNull(applicationComponent.getSessionManager()));

      ActivityInjector.injectEnvironment(instance, Preconditions.checkNotNull(applicationComponent.getEnvironment()));

      ActivityInjector.injectAnalytics(instance, Preconditions.checkNotNull(applicationComponent.getAnalytics()));

      ActivityInjector.injectSessionStore(instance, Preconditions.checkNotNull(applicationComponent.getSessionStore()));

      ActivityInjector.injectLifecycleHandler(instance, Preconditions.checkNotNull(applicationComponent.getActivityLifecycleHandler()));

      ActivityInjector.injectIconProvider(instance, Preconditions.checkNotNull(applicationComponent.getIconProvider()));

      ActivityInjector.injectDataStore(instance, Preconditions.checkNotNull(applicationComponent.getDataStore()));
      // A new factory is made for each injection, so each activity gets its own view model,
      // created lazily.
      LoginOptionsMembersInjector.injectViewModelFactory(instance, qrLoginViewModelFactory());
      // Read from the parent at injection time, not through a provider field. A null helper fails
      // after the view model factory has already been set.
      LoginOptionsMembersInjector.injectLottieHelper(instance, Preconditions.checkNotNull(applicationComponent.getLottieHelper()));
      return instance;
    }

    private ActivityViewModelFactory<QrLoginViewModel> qrLoginViewModelFactory() {
      // The Lazy calls the provider once, on first use, and keeps the result for this factory
      // only.
      return new ActivityViewModelFactory<QrLoginViewModel>(DoubleCheck.lazy(qrLoginViewModelProvider));
    }

    /**
     * Each adapter here keeps the parent and calls its getter on every get, throwing a
     * NullPointerException when the getter returns null.
     */
    private static final class MfaLoggerProvider implements Provider<MfaLogger> {
      private final ApplicationComponent applicationComponent;

      MfaLoggerProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public MfaLogger get() {
        return Preconditions.checkNotNull(applicationComponent.getEventBus());
      }
    }

    private static final class AuthServiceProvider implements Provider<AuthService> {
      private final ApplicationComponent applicationComponent;

      AuthServiceProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public AuthService get() {
        return Preconditions.checkNotNull(applicationComponent.getAccountRepository());
      }
    }

    private static final class AnalyticsTrackerProvider implements Provider<AnalyticsTracker> {
      private final ApplicationComponent applicationComponent;

      AnalyticsTrackerProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public AnalyticsTracker get() {
        return Preconditions.checkNotNull(applicationComponent.getAnalytics());
      }
    }

    private static final class UserAccountRepositoryProvider implements Provider<UserAccountRepository> {
      private final ApplicationComponent applicationComponent;

      UserAccountRepositoryProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public UserAccountRepository get() {
        return Preconditions.checkNotNull(applicationComponent.getAuthProvider());
      }
    }
  }
}
