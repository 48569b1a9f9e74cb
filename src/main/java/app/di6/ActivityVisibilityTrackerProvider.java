/*
 * Dagger factory that gets an ActivityVisibilityTracker by calling the module's
 * getActivityLifecycleHandler(). ApiComponent calls the static provide directly, and a null result
 * throws NullPointerException.
 */
package app.di6;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.widget.ActivityVisibilityTracker;

public final class ActivityVisibilityTrackerProvider implements Factory<ActivityVisibilityTracker> {
  private final AppModule module;

  public ActivityVisibilityTrackerProvider(AppModule module) {
    this.module = module;
  }

  @Override
  public ActivityVisibilityTracker get() {
    return provide(module);
  }

  public static ActivityVisibilityTracker provide(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getActivityLifecycleHandler());
  }
}
