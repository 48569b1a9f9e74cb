/*
 * Writes the PIN login activity's presenter and Lottie helper straight into its fields. The class
 * keeps no state, cannot be instantiated, and its two setters are independent of each other.
 */
package app.injection.members;

import app.login2.PinLoginPresenter;
import au.com.valrevan.authenticator.login.view.activity.LoginWithPinActivity;
import au.com.valrevan.lottie.model.LottieHelper;

/** The members injector of {@link LoginWithPinActivity}'s own fields, as LoginPinComponent calls it. */
public final class LoginWithPinMembersInjector {
  private LoginWithPinMembersInjector() {}

  public static void injectPresenter(LoginWithPinActivity instance, PinLoginPresenter presenter) {
    // The presenter goes into the field mLoginPresenter, with no null check.
    instance.mLoginPresenter = presenter;
  }

  public static void injectLottieHelper(LoginWithPinActivity instance, LottieHelper lottieHelper) {
    instance.lottieHelper = lottieHelper;
  }
}
