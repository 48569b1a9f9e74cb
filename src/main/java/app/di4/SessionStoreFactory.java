/*
 * Has no dependencies. Each get() asks ApiModule.provideTargetRouteRepository for a
 * TargetRouteStore again and keeps no instance.
 */
package app.di4;

import app.routes.TargetRouteStore;

public final class SessionStoreFactory implements dagger.internal.Factory<TargetRouteStore> {
  private final ApiModule module;

  public SessionStoreFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public TargetRouteStore get() {
    return provideSessionStore(module);
  }

  public static SessionStoreFactory create(ApiModule module) {
    return new SessionStoreFactory(module);
  }

  public static TargetRouteStore provideSessionStore(ApiModule module) {
    // Throws NullPointerException if the module returns null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideTargetRouteRepository());
  }
}
