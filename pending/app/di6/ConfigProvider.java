package app.di6;

import oa.Logger;

import qq.Factory;
import qq.Preconditions;

/**
 * Factory for the Logger; nothing is stored, so each get() repeats the AppModule call.
 */
public final class ConfigProvider implements Factory<Logger> {
  private final AppModule component;

  public ConfigProvider(AppModule component) {
    this.component = component;
  }

  public static ConfigProvider create(AppModule component) {
    return new ConfigProvider(component);
  }

  public static Logger provideConfig(AppModule component) {
    return Preconditions.
        e(component.provideLogger());
  }

  @Override
  public Logger get() {
    return provideConfig(component);
  }
}
