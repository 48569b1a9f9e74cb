/*
 * Dagger factory that hands out the Context returned by AppModule.provideContext(). Because it is
 * a Provider<Context>, it can fill the context providers taken by other factories in this package.
 */
package app.di6;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextProvider implements Factory<Context> {
  private final AppModule component;

  public ContextProvider(AppModule component) {
    this.component = component;
  }

  public static ContextProvider create(AppModule component) {
    return new ContextProvider(component);
  }

  public static Context provideContext(AppModule component) {
    // A null Context from the module fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(component.provideContext());
  }

  @Override
  public Context get() {
    return provideContext(component);
  }
}
