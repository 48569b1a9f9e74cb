/*
 * Dagger factory that supplies a UtilsMarker from AppModule.provideResourceUtils(). Each get()
 * calls the module again and fails with a NullPointerException if it returns null.
 */
package app.di6;

import au.com.valrevan.utils.UtilsMarker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigatorProvider implements Factory<UtilsMarker> {
  private final AppModule component;

  public NavigatorProvider(AppModule component) {
    this.component = component;
  }

  public static NavigatorProvider create(AppModule component) {
    return new NavigatorProvider(component);
  }

  public static UtilsMarker provideNavigator(AppModule component) {
    // The static method takes the module directly and can be called without a factory instance.
    return Preconditions.checkNotNullFromProvides(component.provideResourceUtils());
  }

  @Override
  public UtilsMarker get() {
    return provideNavigator(component);
  }
}
