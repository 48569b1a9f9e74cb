package app.biometric.ui;

import au.com.valrevan.lottie.model.LottieHelper;

/** The members injector of {@link BiometricFragment}'s fields, as ViewComponent calls it. */
public final class BiometricFragmentMembersInjector {
  private BiometricFragmentMembersInjector() {}

  public static void injectLottieHelper(BiometricFragment instance, LottieHelper lottieHelper) {
    instance.lottieHelper = lottieHelper;
  }
}
