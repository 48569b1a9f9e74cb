package app.di4;

import app.payment2.ClusterRequestCache;

/**
 * Supplies ClusterRequestCache from AppModule2.provideClusterRequest. No other dependency is
 * needed.
 */
public final class ModuleDatabaseFactory implements dagger.internal.Factory<ClusterRequestCache> {
  private final AppModule2 module;

  public ModuleDatabaseFactory(AppModule2 module) {
    this.module = module;
  }

  @Override
  public ClusterRequestCache get() {
    return provideClusterRequestCache(module);
  }

  public static ModuleDatabaseFactory create(AppModule2 module) {
    return new ModuleDatabaseFactory(module);
  }

  public static ClusterRequestCache provideClusterRequestCache(AppModule2 instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideClusterRequest());
  }
}
