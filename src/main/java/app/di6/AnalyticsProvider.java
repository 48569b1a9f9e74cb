/*
 * Dagger factory that supplies a RequestSelectorManager by calling
 * AppModule.getUiRequestSelector(). No instance is stored here, so each get() repeats that module
 * call.
 */
package app.di6;

import app.mock.RequestSelectorManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnalyticsProvider implements Factory<RequestSelectorManager> {
  private final AppModule component;

  public AnalyticsProvider(AppModule component) {
    this.component = component;
  }

  public static AnalyticsProvider create(AppModule component) {
    return new AnalyticsProvider(component);
  }

  public static RequestSelectorManager provideAnalytics(AppModule component) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers of this method never receive null.
    return Preconditions.checkNotNullFromProvides(component.getUiRequestSelector());
  }

  @Override
  public RequestSelectorManager get() {
    return provideAnalytics(component);
  }
}
