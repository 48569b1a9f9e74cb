/*
 * Dagger factory that returns the Handler from AppModule.provideHandler() and checks it for null
 * on every get(). The factory holds only the module reference.
 */
package app.di6;

import android.os.Handler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HandlerProvider implements Factory<Handler> {
  private final AppModule component;

  public HandlerProvider(AppModule component) {
    this.component = component;
  }

  public static HandlerProvider create(AppModule component) {
    return new HandlerProvider(component);
  }

  public static Handler provideHandler(AppModule component) {
    // A null from the module surfaces here as a NullPointerException instead of at the point of
    // use.
    return Preconditions.checkNotNullFromProvides(component.provideHandler());
  }

  @Override
  public Handler get() {
    return provideHandler(component);
  }
}
