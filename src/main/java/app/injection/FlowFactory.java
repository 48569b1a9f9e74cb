/*
 * Builds a SignInPresenter by passing six dependencies unchanged to the AuthModule's
 * provideSignInPresenter, and throws a NullPointerException if that call returns null.
 */
package app.injection;

import analytics2.AnalyticsTracker;
import app.auth3.AuthService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.error.MacErrorMapper;
import app.login2.SignInPresenter;
import app.payment2.SettingsStore;
import app.useraccount.UserAccountRepository;

import io.reactivex.Scheduler;

public abstract class FlowFactory implements Factory<SignInPresenter> {
  /**
   * Static, so it can be called without an instance of this abstract class. The argument order
   * must match what callers pass by position.
   */
  public static SignInPresenter create(AuthModule module, AuthService authService,
      Scheduler scheduler, MacErrorMapper errorHandler, AnalyticsTracker analyticsTracker,
      SettingsStore featureFlagManager, UserAccountRepository userAccountRepository) {
    return Preconditions.checkNotNullFromProvides(module.provideSignInPresenter(authService, scheduler, errorHandler, analyticsTracker, featureFlagManager, userAccountRepository));
  }
}
