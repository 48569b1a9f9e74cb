/*
 * Writes the login options activity's view model factory and Lottie helper straight into its
 * fields. The class keeps no state and cannot be instantiated, and the two setters are
 * independent, so they can run in either order.
 */
package app.injection.members;

import au.com.valrevan.authenticator.login.view.activity.AuthenticatorLoginOptionsActivity;
import au.com.valrevan.lottie.model.LottieHelper;
import au.com.valrevan.utils.ActivityViewModelFactory;
import qrlogin.QrLoginViewModel;

/** The members injector of {@link AuthenticatorLoginOptionsActivity}'s own fields, as LoginOptionsComponent calls it. */
public final class LoginOptionsMembersInjector {
  private LoginOptionsMembersInjector() {}

  public static void injectViewModelFactory(AuthenticatorLoginOptionsActivity instance,
      ActivityViewModelFactory<QrLoginViewModel> viewModelFactory) {
    // Assigns the value as given, with no null check.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectLottieHelper(AuthenticatorLoginOptionsActivity instance, LottieHelper lottieHelper) {
    instance.lottieHelper = lottieHelper;
  }
}
