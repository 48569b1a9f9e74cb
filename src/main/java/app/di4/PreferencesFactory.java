/*
 * Supplies the UserAccountRepository from AppModule2.getUserAccountRepository; this is the type
 * UserAccountEnvironmentFactory reads through preferencesProvider.
 */
package app.di4;

import app.useraccount.UserAccountRepository;
import dagger.internal.Factory;

public final class PreferencesFactory implements Factory<UserAccountRepository> {
    private final AppModule2 component;

    public PreferencesFactory(AppModule2 component) {
        this.component = component;
    }

    public static PreferencesFactory create(AppModule2 component) {
        return new PreferencesFactory(component);
    }

    public static UserAccountRepository providePreferences(AppModule2 component) {
        // A null repository from the module raises NullPointerException here.
        return dagger.internal.Preconditions.checkNotNullFromProvides(component.getUserAccountRepository());
    }

    @Override
    public UserAccountRepository get() {
        return providePreferences(component);
    }
}
