/*
 * A single static helper that gets an MfaStateListener from AnalyticsModule.provideEventLogger and
 * rejects a null result through Preconditions.
 */
package app.di4;

import app.analytics.FirebaseAnalyticsTracker;
import dagger.internal.Preconditions;
import properties.MfaStateListener;

public final class EventLoggerFactory {
  public static MfaStateListener provideEventLogger(AnalyticsModule module, FirebaseAnalyticsTracker firebaseTracker) {
    return Preconditions.checkNotNullFromProvides(module.provideEventLogger(firebaseTracker));
  }
}
