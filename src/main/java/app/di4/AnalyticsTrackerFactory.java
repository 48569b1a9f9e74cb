/*
 * Supplies an AnalyticsTracker to a Dagger graph by handing the work to
 * AnalyticsModule.provideAnalyticsTracker. An instance keeps the module and three providers. Each
 * get() pulls a Context, an AppEnvironment and a FirebaseAnalyticsTracker from them and passes
 * them to the static provideAnalyticsTracker, which a caller that already holds those values can
 * use without an instance.
 */
package app.di4;

import android.content.Context;

import analytics2.AnalyticsTracker;
import app.analytics.FirebaseAnalyticsTracker;
import app.environment.AppEnvironment;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsTrackerFactory implements Factory<AnalyticsTracker> {
  private final AnalyticsModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AppEnvironment> environmentProvider;

  private final Provider<FirebaseAnalyticsTracker> firebaseTrackerProvider;

  public AnalyticsTrackerFactory(AnalyticsModule module, Provider<Context> contextProvider,
      Provider<AppEnvironment> environmentProvider,
      Provider<FirebaseAnalyticsTracker> firebaseTrackerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.environmentProvider = environmentProvider;
    this.firebaseTrackerProvider = firebaseTrackerProvider;
  }

  public static AnalyticsTrackerFactory create(AnalyticsModule module,
      Provider<Context> contextProvider, Provider<AppEnvironment> environmentProvider,
      Provider<FirebaseAnalyticsTracker> firebaseTrackerProvider) {
    return new AnalyticsTrackerFactory(module, contextProvider, environmentProvider, firebaseTrackerProvider);
  }

  public static AnalyticsTracker provideAnalyticsTracker(AnalyticsModule module, Context context,
      AppEnvironment environment, FirebaseAnalyticsTracker firebaseTracker) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so a
    // missing tracker fails here rather than later inside a consumer.
    return Preconditions.checkNotNullFromProvides(module.provideAnalyticsTracker(context, environment, firebaseTracker));
  }

  @Override
  public AnalyticsTracker get() {
    // Nothing is cached in this class: every call asks all three providers again and calls the
    // module again.
    return provideAnalyticsTracker(module, contextProvider.get(), environmentProvider.get(), firebaseTrackerProvider.get());
  }
}
