/*
 * Sets two separate fields of BaseEnterSmsCodeFragment by direct assignment. The environment and
 * the presenter are independent, so the two methods can be called in either order.
 */
package app.injection.account;

import app.environment.AppEnvironment;
import app.mfa.items.ActivityPresenter;


public final class AccountSettingsMembersInjector {
  public static void injectDependency(BaseEnterSmsCodeFragment author, AppEnvironment environment) {
    author.environment = environment;
  }

  public static void injectDependency2(BaseEnterSmsCodeFragment author, ActivityPresenter presenter) {
    author.mEnterSmsCodePresenter = presenter;
  }
}
