package login;

import app.login2.SignInPresenter;

/** The members injector of {@link LoginActivity}'s own field, as AuthComponent calls it for the MAC login. */
public final class LoginWithMacMembersInjector {
  private LoginWithMacMembersInjector() {}

  public static void injectLoginPresenter(LoginActivity instance, SignInPresenter loginPresenter) {
    instance.loginPresenter = loginPresenter;
  }
}
