package app.twofa.view;

import app.twofa2.MfaBasePresenter;
import au.com.valrevan.lottie.model.LottieHelper;

/** The members injector of {@link TwoFaStartFragment}'s presenter and Lottie helper, as FragmentInjectorComponent calls it. */
public final class AuthenticatorLoadingFragmentInjector {
  private AuthenticatorLoadingFragmentInjector() {}

  public static void injectPresenter(TwoFaStartFragment instance, MfaBasePresenter presenter) {
    instance.mTwoFaStartPresenter = presenter;
  }

  public static void injectLottieHelper(TwoFaStartFragment instance, LottieHelper lottieHelper) {
    instance.lottieHelper = lottieHelper;
  }
}
