package tutorialactivity;

import app.payment2.SettingsStore;
import au.com.valrevan.authenticator.twofa.view.activity.AuthTutorialFromThreeVerificationActivity;

/** The members injector of {@link AuthTutorialFromThreeVerificationActivity}'s own field, as TutorialActivityComponent calls it. */
public final class AuthTutorialInjector {
  private AuthTutorialInjector() {}

  public static void injectFeatureFlagManager(AuthTutorialFromThreeVerificationActivity instance, SettingsStore featureFlagManager) {
    instance.featureFlagManager = featureFlagManager;
  }
}
