package app.injection.account;

import app.environment.AppEnvironment;
import app.mfa.items.ActivityPresenter;

import pq.b_2;

public final class AccountSettingsMembersInjector implements b_2<BaseEnterSmsCodeFragment> {
  /**
   * Sets only the environment field. The presenter is set separately by injectDependency2.
   */
  public static void injectDependency(BaseEnterSmsCodeFragment author, AppEnvironment environment) {
    author.environment = environment;
  }

  public static void injectDependency2(BaseEnterSmsCodeFragment author, ActivityPresenter presenter) {
    author.presenter = presenter;
  }
}
