/*
 * Dagger factory that gets a RequestCodeResolver by calling
 * AppModule2.provideCacheDependencyManager on every get. It needs only the module, no providers,
 * and throws NullPointerException if that method returns null.
 */
package app.di4;

import app.cache.RequestCodeResolver;

public final class ConfigRepositoryFactory implements dagger.internal.Factory<RequestCodeResolver> {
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
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideCacheDependencyManager());
  }
}
