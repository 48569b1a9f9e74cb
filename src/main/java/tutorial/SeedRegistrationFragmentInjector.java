/*
 * Assigns the view model factory and the SettingsStore passed as featureFlagManager to
 * SeedRegistrationFragment's fields. Each call overwrites its own field, null included, and
 * neither setter depends on the other.
 */
package tutorial;

import app.authenticator.twofa.SeedRegistrationViewModel;
import app.payment2.SettingsStore;
import au.com.valrevan.authenticator.twofa.view.fragment.SeedRegistrationFragment;
import au.com.valrevan.utils.ActivityViewModelFactory;

/** The members injector of {@link SeedRegistrationFragment}, as ActivityFragmentComponent calls it. */
public final class SeedRegistrationFragmentInjector {
  /**
   * No instances; only the static setters are used.
   */
  private SeedRegistrationFragmentInjector() {}

  public static void injectSeedRegistrationViewModelFactory(SeedRegistrationFragment instance, ActivityViewModelFactory<SeedRegistrationViewModel> factory) {
    instance.seedRegistrationViewModelFactory = factory;
  }

  public static void injectFeatureFlagManager(SeedRegistrationFragment instance, SettingsStore featureFlagManager) {
    instance.featureFlagManager = featureFlagManager;
  }
}
