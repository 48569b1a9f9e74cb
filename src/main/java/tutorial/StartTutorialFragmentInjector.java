/*
 * Stores the view model factory and the MfaNotifier, held as notificationLauncher, in
 * StartTutorialFragment's fields. The two setters are independent, and a null argument is assigned
 * unchanged.
 */
package tutorial;

import app.authenticator.twofa.StartTutorialViewModel;
import app.mfa4.MfaNotifier;
import au.com.valrevan.authenticator.twofa.view.fragment.StartTutorialFragment;
import au.com.valrevan.utils.ActivityViewModelFactory;

/** The members injector of {@link StartTutorialFragment}, as FragmentComponent calls it. */
public final class StartTutorialFragmentInjector {
  /**
   * Holds static setters only, so it cannot be instantiated.
   */
  private StartTutorialFragmentInjector() {}

  public static void injectViewModelFactory(StartTutorialFragment instance, ActivityViewModelFactory<StartTutorialViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectNotificationLauncher(StartTutorialFragment instance, MfaNotifier notificationLauncher) {
    instance.notificationLauncher = notificationLauncher;
  }
}
