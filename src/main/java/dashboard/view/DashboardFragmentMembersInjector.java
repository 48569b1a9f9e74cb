/*
 * Static setters that write each dependency straight into one field of the tasks tab fragment, in
 * the form of Dagger's members injectors. Callers pass already-built instances, and no value is
 * checked for null.
 */
package dashboard.view;

import app.payment2.SettingsStore;
import app.pendingtasks.BasePresenter2;
import au.com.valrevan.lottie.model.LottieHelper;

/**
 * Sets the tasks tab's injected fields.
 */
public final class DashboardFragmentMembersInjector {
  /**
   * Private, since only the static methods are used.
   */
  private DashboardFragmentMembersInjector() {}

  public static void injectPresenter(DashboardFragment instance, BasePresenter2 presenter) {
    instance.presenter = presenter;
  }

  public static void injectLottieHelper(DashboardFragment instance, LottieHelper lottieHelper) {
    instance.lottieHelper = lottieHelper;
  }

  public static void injectPreferences(DashboardFragment instance, SettingsStore preferences) {
    instance.preferences = preferences;
  }
}
