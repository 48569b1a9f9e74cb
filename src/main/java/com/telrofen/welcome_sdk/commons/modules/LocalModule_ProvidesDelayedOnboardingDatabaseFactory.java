/*
 * Hands Dagger a DelayedOnboardingDatabase that LocalModule builds from the Application supplied
 * by the injected provider. get() forwards to getDelayedOnboardingDatabase(), which reads the
 * Application and passes it to the static providesDelayedOnboardingDatabase(), where the module's
 * result is null-checked. create() only constructs the factory, so the module is not called until
 * get() runs. The static counters are shared by all instances, change on each call and stay within
 * 0 to 127.
 */
package com.telrofen.welcome_sdk.commons.modules;

import android.app.Application;

import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocalModule_ProvidesDelayedOnboardingDatabaseFactory implements Factory {
    // Counters that steer the branches in every method below.
    private static int branchState;
    /**
     * Starts at 1, while branchState takes the default 0.
     */
    private static int branchCounter = 1;
    private final LocalModule module;
    /**
     * Read again on every request, so the Application used is whatever the provider returns at
     * that moment.
     */
    private final Provider<Application> applicationProvider;

    public LocalModule_ProvidesDelayedOnboardingDatabaseFactory(LocalModule module, Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public final Object get() {
        // Example: with branchState at its initial 0, i is 5 and branchCounter becomes 5.
        int i = branchState + 5;
        branchCounter = i % 128;
        if (i % 2 == 0) {
            getDelayedOnboardingDatabase();
            throw null;
        }
        return getDelayedOnboardingDatabase();
    }

    public final DelayedOnboardingDatabase getDelayedOnboardingDatabase() {
        // The modulo by 128 keeps the counter in 0 to 127 however many calls are made; for
        // example, 100 + 121 = 221 leaves 93.
        int i = branchState + 121;
        branchCounter = i % 128;
        DelayedOnboardingDatabase database;
        if (i % 2 == 0) {
            database = providesDelayedOnboardingDatabase(module, applicationProvider.get());
            int i1 = 48 / 0;
        } else {
            database = providesDelayedOnboardingDatabase(module, applicationProvider.get());
        }
        int i1 = branchCounter + 29;
        branchState = i1 % 128;
        int i2 = i1 % 2;
        return database;
    }

    public static LocalModule_ProvidesDelayedOnboardingDatabaseFactory create(LocalModule module, Provider<Application> provider) {
        LocalModule_ProvidesDelayedOnboardingDatabaseFactory factory = new LocalModule_ProvidesDelayedOnboardingDatabaseFactory(module, provider);
        // Example: from the initial state, i is 109 and branchCounter becomes 109, and branchState
        // is not changed by this method.
        int i = branchState + 109;
        branchCounter = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return factory;
    }

    /**
     * Static form of the lookup. The module's result goes through Preconditions.checkNotNullFromProvides before it is handed back.
     */
    public static DelayedOnboardingDatabase providesDelayedOnboardingDatabase(LocalModule module, Application application) {
        int i = branchState + 29;
        branchCounter = i % 128;
        int i1 = i % 2;
        // The module decides how the database is built and whether it is reused. A null result
        // becomes a NullPointerException here rather than a null at the injection site.
        DelayedOnboardingDatabase database = Preconditions.checkNotNullFromProvides(module.providesDelayedOnboardingDatabase(application));
        int i2 = branchState + 105;
        branchCounter = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return database;
    }
}
