/*
 * Assigns the view model factory and the analytics tracker to their fields on MacIdPlusFragment.
 * Each setter writes one field and replaces any earlier value, so the order between them does not
 * matter.
 */
package tutorial;

import analytics2.AnalyticsTracker;
import app.authenticator.twofa.TwoFaToggleViewModel;
import au.com.valrevan.authenticator.twofa.view.fragment.MacIdPlusFragment;
import au.com.valrevan.utils.ActivityViewModelFactory;

/** The members injector of {@link MacIdPlusFragment}, as FragmentComponent calls it. */
public final class MacIdPlusFragmentInjector {
  private MacIdPlusFragmentInjector() {}

  public static void injectViewModelFactory(MacIdPlusFragment instance, ActivityViewModelFactory<TwoFaToggleViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAnalytics(MacIdPlusFragment instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }
}
