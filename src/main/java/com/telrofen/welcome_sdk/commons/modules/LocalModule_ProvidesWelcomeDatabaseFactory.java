/*
 * Provides Dagger with a WelcomeDatabase that LocalModule builds from the Application returned by
 * the injected provider. get() delegates to getWelcomeDatabase(), which reads the Application and
 * passes it to the static providesWelcomeDatabase(), where the module's result is null-checked
 * before use. create() only builds the factory, so the module is not reached until get(). The two
 * static counters are shared by all instances, updated on each call and bounded to 0 through 127
 * by the modulo.
 */
package com.telrofen.welcome_sdk.commons.modules;

import android.app.Application;

import com.telrofen.welcome_sdk.data.local.db.WelcomeDatabase;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocalModule_ProvidesWelcomeDatabaseFactory implements Factory {
    // Counters that steer the branches in every method below.
    private static int branchCounter = 1;
    /**
     * Defaults to 0, while branchCounter starts at 1.
     */
    private static int branchState;
    private final LocalModule module;
    /**
     * A fresh Application lookup is made each time a database is requested.
     */
    private final Provider<Application> applicationProvider;

    public LocalModule_ProvidesWelcomeDatabaseFactory(LocalModule module, Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public final Object get() {
        // Example: with branchState at its initial 0, i is 103 and branchCounter becomes 103.
        int i = branchState + 103;
        branchCounter = i % 128;
        int i1 = i % 2;
        WelcomeDatabase database = getWelcomeDatabase();
        int i2 = branchCounter + 107;
        branchState = i2 % 128;
        int i3 = i2 % 2;
        return database;
    }

    public final WelcomeDatabase getWelcomeDatabase() {
        // Example: right after that first get() step, branchCounter is 103, so i is 134 and
        // branchState wraps to 134 % 128 = 6.
        int i = branchCounter + 31;
        branchState = i % 128;
        if (i % 2 != 0) {
            providesWelcomeDatabase(module, applicationProvider.get());
            throw null;
        }
        WelcomeDatabase database = providesWelcomeDatabase(module, applicationProvider.get());
        int i1 = branchState + 1;
        branchCounter = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        return database;
    }

    public static LocalModule_ProvidesWelcomeDatabaseFactory create(LocalModule module, Provider<Application> provider) {
        LocalModule_ProvidesWelcomeDatabaseFactory factory = new LocalModule_ProvidesWelcomeDatabaseFactory(module, provider);
        // Example: from the initial branchCounter of 1, i is 40 and branchState becomes 40.
        int i = branchCounter + 39;
        branchState = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return factory;
    }

    /**
     * Static form usable without a factory. The module's result passes through Preconditions.checkNotNullFromProvides before being
     * returned.
     */
    public static WelcomeDatabase providesWelcomeDatabase(LocalModule module, Application application) {
        int i = branchState + 97;
        branchCounter = i % 128;
        int i1 = i % 2;
        // Whether the module reuses one database or builds a new one is not decided here. A null
        // return becomes a NullPointerException at this point.
        WelcomeDatabase database = Preconditions.checkNotNullFromProvides(module.providesWelcomeDatabase(application));
        int i2 = branchCounter + 31;
        branchState = i2 % 128;
        int i3 = i2 % 2;
        return database;
    }
}
