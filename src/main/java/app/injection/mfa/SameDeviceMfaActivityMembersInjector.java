/*
 * Sets three fields of SameDeviceMfaActivity by direct assignment. injectLottieHelper sets the
 * Lottie helper, injectCallback stores the deregistration presenter in the presenter field, and
 * injectSessionHelper stores the checker in the securityUtils field. The methods share no state
 * and can be called in any order.
 */
package app.injection.mfa;

import au.com.valrevan.authenticator.intent.view.activity.SameDeviceMfaActivity;
import au.com.valrevan.lottie.model.LottieHelper;
import au.com.valrevan.utils.ContextStringChecker;

import app.dravotro.deregistration.BiometricsDeregistrationPresenter;

public final class SameDeviceMfaActivityMembersInjector {
  public static void injectLottieHelper(SameDeviceMfaActivity author, LottieHelper lottieHelper) {
    author.lottieHelper = lottieHelper;
  }

  public static void injectCallback(SameDeviceMfaActivity author, BiometricsDeregistrationPresenter callback) {
    author.presenter = callback;
  }

  public static void injectSessionHelper(SameDeviceMfaActivity author, ContextStringChecker sessionHelper) {
    author.securityUtils = sessionHelper;
  }
}
