/*
 * Supplies a FirebaseAnalyticsTracker built by AnalyticsModule.provideFirebaseAnalytics from a
 * Context. get() resolves the Context provider and calls the static provideFirebaseAnalytics.
 */
package app.di4;

import android.content.Context;

import app.analytics.FirebaseAnalyticsTracker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FirebaseAnalyticsFactory implements Factory<FirebaseAnalyticsTracker> {
  private final AnalyticsModule module;

  private final Provider<Context> contextProvider;

  public FirebaseAnalyticsFactory(AnalyticsModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static FirebaseAnalyticsFactory create(AnalyticsModule module, Provider<Context> contextProvider) {
    return new FirebaseAnalyticsFactory(module, contextProvider);
  }

  public static FirebaseAnalyticsTracker provideFirebaseAnalytics(AnalyticsModule module, Context context) {
    // A null tracker from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideFirebaseAnalytics(context));
  }

  @Override
  public FirebaseAnalyticsTracker get() {
    // The Context provider is asked again on each call.
    return provideFirebaseAnalytics(module, contextProvider.get());
  }
}
