/*
 * Derives a UserAccountEnvironment from a UserAccountRepository through
 * AppModule2.provideUserAccountEnvironment. It consumes the repository type that
 * PreferencesFactory supplies and yields the type UserSessionFactory takes as environmentProvider.
 */
package app.di4;

import au.com.valrevan.repository.useraccount.model.UserAccountEnvironment;

import javax.inject.Provider;

import app.useraccount.UserAccountRepository;
import dagger.internal.Factory;

public final class UserAccountEnvironmentFactory implements Factory<UserAccountEnvironment> {
    private final AppModule2 component;

    private final Provider<UserAccountRepository> preferencesProvider;

    public UserAccountEnvironmentFactory(AppModule2 component,
            Provider<UserAccountRepository> preferencesProvider) {
        this.component = component;
        this.preferencesProvider = preferencesProvider;
    }

    public static UserAccountEnvironmentFactory create(AppModule2 component,
            Provider<UserAccountRepository> preferencesProvider) {
        return new UserAccountEnvironmentFactory(component, preferencesProvider);
    }

    public static UserAccountEnvironment provideUserAccountEnvironment(AppModule2 component,
            UserAccountRepository preferences) {
        // A null environment from the module raises NullPointerException here.
        return dagger.internal.Preconditions.checkNotNullFromProvides(component.provideUserAccountEnvironment(preferences));
    }

    @Override
    public UserAccountEnvironment get() {
        // The repository is fetched from its provider on every call, so the environment is derived
        // from whatever that provider returns at that moment.
        return provideUserAccountEnvironment(component, preferencesProvider.get());
    }
}
