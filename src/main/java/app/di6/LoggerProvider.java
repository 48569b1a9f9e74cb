/*
 * Dagger factory for a Serializer, taken from AppModule.provideJsonParser() each time get() runs.
 * A null result is rejected with a NullPointerException.
 */
package app.di6;

import app.provider.Serializer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoggerProvider implements Factory<Serializer> {
  private final AppModule component;

  public LoggerProvider(AppModule component) {
    this.component = component;
  }

  public static LoggerProvider create(AppModule component) {
    return new LoggerProvider(component);
  }

  public static Serializer provideLogger(AppModule component) {
    return Preconditions.checkNotNullFromProvides(component.provideJsonParser());
  }

  @Override
  public Serializer get() {
    // Delegates to the static method, so injected and direct calls share one path.
    return provideLogger(component);
  }
}
