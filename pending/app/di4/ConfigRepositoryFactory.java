package app.di4;

import app.cache.RequestCodeResolver;

/**
 * Supplies RequestCodeResolver from AppModule2.provideCacheDependencyManager. There are no
 * providers, so get() needs nothing else resolved first.
 */
public final class ConfigRepositoryFactory implements qq.c_2<RequestCodeResolver> {
  private final AppModule2 module;

  public ConfigRepositoryFactory(AppModule2 module) {
    this.module = module;
  }

  @Override
  public RequestCodeResolver get() {
    return provideRequestCodeResolver(module);
  }

  public static ConfigRepositoryFactory create(AppModule2 module) {
    return new ConfigRepositoryFactory(module);
  }

  public static RequestCodeResolver provideRequestCodeResolver(AppModule2 instance) {
    return qq.e_2.e(instance.provideCacheDependencyManager());
  }
}
