/*
 * Dagger factory that provides a ContextStringChecker obtained from
 * AppModule.provideErrorMapper(). The factory holds only the module and asks it anew on each
 * get().
 */
package app.di6;

import au.com.valrevan.utils.ContextStringChecker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PreferencesProvider implements Factory<ContextStringChecker> {
    private final AppModule component;

    public PreferencesProvider(AppModule component) {
        this.component = component;
    }

    public static PreferencesProvider create(AppModule component) {
        return new PreferencesProvider(component);
    }

    public static ContextStringChecker providePreferences(AppModule component) {
        // A null from the module is rejected with a NullPointerException, so a
        // ContextStringChecker supplied through this path is never null.
        return Preconditions.checkNotNullFromProvides(component.provideErrorMapper());
    }

    @Override
    public ContextStringChecker get() {
        return providePreferences(component);
    }
}
