package app.di6;


import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the build configuration (AppModule.provideLogger); nothing is stored, so each get() repeats the AppModule call.
 */
public final class ConfigProvider implements Factory<config.ConfigProvider> {
  private final AppModule component;

  public ConfigProvider(AppModule component) {
    this.component = component;
  }

  public static ConfigProvider create(AppModule component) {
    return new ConfigProvider(component);
  }

  public static config.ConfigProvider provideConfig(AppModule component) {
    return Preconditions.checkNotNullFromProvides(component.provideLogger());
  }

  @Override
  public config.ConfigProvider get() {
    return provideConfig(component);
  }
}
