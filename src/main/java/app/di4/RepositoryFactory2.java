/*
 * Supplies the PrimitiveConfigStore type that UserSessionFactory receives through its
 * repositoryProvider.
 */
package app.di4;

import app.payment2.PrimitiveConfigStore;
import dagger.internal.Factory;

/**
 * Supplies the value of AppModule2.provideCacheDependencyManagerPrimitive (the app repository),
 * typed as PrimitiveConfigStore. No providers are involved.
 */
public final class RepositoryFactory2 implements Factory<PrimitiveConfigStore> {
    private final AppModule2 component;

    public RepositoryFactory2(AppModule2 component) {
        this.component = component;
    }

    public static RepositoryFactory2 create(AppModule2 component) {
        return new RepositoryFactory2(component);
    }

    public static PrimitiveConfigStore provideRepository(AppModule2 component) {
        // checkNotNullFromProvides turns a null from the module into an immediate
        // NullPointerException.
        return dagger.internal.Preconditions.checkNotNullFromProvides(component.provideCacheDependencyManagerPrimitive());
    }

    @Override
    public PrimitiveConfigStore get() {
        // Delegates to the module on every call without caching.
        return provideRepository(component);
    }
}
