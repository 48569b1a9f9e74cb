/*
 * Writes each dependency straight into a field of AuthenticatorSetupTwoFaFragment. The two setters
 * touch separate fields, so they can run in either order, and a null argument is stored as it is.
 */
package tutorial;

import app.authenticator.twofa.AuthenticatorSetupTwoFaViewModel;
import app.payment2.SettingsStore;
import au.com.valrevan.authenticator.twofa.view.fragment.AuthenticatorSetupTwoFaFragment;
import au.com.valrevan.utils.ActivityViewModelFactory;

/** The members injector of {@link AuthenticatorSetupTwoFaFragment}, as FragmentDComponent calls it. */
public final class AuthenticatorSetupTwoFaFragmentInjector {
  /**
   * The class holds static setters only and has no instances.
   */
  private AuthenticatorSetupTwoFaFragmentInjector() {}

  public static void injectAuthSetupTwoFaViewModelFactory(AuthenticatorSetupTwoFaFragment instance, ActivityViewModelFactory<AuthenticatorSetupTwoFaViewModel> factory) {
    instance.authSetupTwoFaViewModelFactory = factory;
  }

  public static void injectFeatureFlagManager(AuthenticatorSetupTwoFaFragment instance, SettingsStore featureFlagManager) {
    instance.featureFlagManager = featureFlagManager;
  }
}
