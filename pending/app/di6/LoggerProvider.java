package app.di6;

import app.provider.Serializer;

import qq.Factory;
import qq.Preconditions;

/**
 * Factory for Serializer from provideJsonParser; no value is kept between get() calls.
 */
public final class LoggerProvider implements Factory<Serializer> {
  private final AppModule component;

  public LoggerProvider(AppModule component) {
    this.component = component;
  }

  public static LoggerProvider create(AppModule component) {
    return new LoggerProvider(component);
  }

  public static Serializer provideLogger(AppModule component) {
    return Preconditions.
        e(component.provideJsonParser());
  }

  @Override
  public Serializer get() {
    return provideLogger(component);
  }
}
