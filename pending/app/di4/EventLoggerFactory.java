package app.di4;

import app.analytics.FirebaseAnalyticsTracker;
import inject.InjectFactory;
import inject.ProvisionChecks;
import properties.MfaStateListener;

public final class EventLoggerFactory implements InjectFactory<MfaStateListener> {
  /**
   * Builds the MfaStateListener from a FirebaseAnalyticsTracker. This class has no fields, so this
   * static method is its only way to supply one.
   */
  public static MfaStateListener provideEventLogger(AnalyticsModule module, FirebaseAnalyticsTracker firebaseTracker) {
    return ProvisionChecks.requireProvided(module.provideEventLogger(firebaseTracker));
  }
}
