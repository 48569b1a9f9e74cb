package app.twofa.view;

import app.twofa2.TwoFaPresenterBase;

/** The members injector of {@link SetupTwoFaFragment}'s presenter, as FragmentDComponent calls it. */
public final class AuthenticatorSetupTwoFaPresenterInjector {
  private AuthenticatorSetupTwoFaPresenterInjector() {}

  public static void injectPresenter(SetupTwoFaFragment instance, TwoFaPresenterBase presenter) {
    instance.mSetupTwoFaPresenter = presenter;
  }
}
