package app.twofa.view;

import app.twofa2.MfaPresenter;

/** The members injector of {@link RegisterMobileFragment}'s presenter, as ProfileFragmentComponent calls it. */
public final class RegisterMobileFragmentInjector {
  private RegisterMobileFragmentInjector() {}

  public static void injectPresenter(RegisterMobileFragment instance, MfaPresenter presenter) {
    instance.mRegisterMobilePresenter = presenter;
  }
}
