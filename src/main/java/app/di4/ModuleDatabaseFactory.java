/*
 * Every get calls the held AppModule2 again through the static provideClusterRequestCache, and
 * this class keeps no instance of its own. A null return throws NullPointerException instead of
 * being handed out.
 */
package app.di4;

import app.payment2.ClusterRequest;

/**
 * Supplies ClusterRequest from AppModule2.provideClusterRequest. No other dependency is
 * needed.
 */
public final class ModuleDatabaseFactory implements dagger.internal.Factory<ClusterRequest> {
  private final AppModule2 module;

  public ModuleDatabaseFactory(AppModule2 module) {
    this.module = module;
  }

  @Override
  public ClusterRequest get() {
    return provideClusterRequestCache(module);
  }

  public static ModuleDatabaseFactory create(AppModule2 module) {
    return new ModuleDatabaseFactory(module);
  }

  public static ClusterRequest provideClusterRequestCache(AppModule2 instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideClusterRequest());
  }
}
