/*
 * Gives Dagger the SharedPreferences instance that LocalModule derives from the Application
 * supplied by the injected provider. get() calls getUserSharedPreferences(), which fetches the
 * Application and passes it to the static providesUserSharedPreferences(), where the module result
 * is null-checked. create() only wraps the module and provider in a new factory. Every call
 * rewrites two static counters shared by all instances, and the modulo keeps them within 0 to 127.
 */
package com.telrofen.welcome_sdk.commons.modules;

import android.app.Application;
import android.content.SharedPreferences;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocalModule_ProvidesUserSharedPreferencesFactory implements Factory {
    // Counters that steer the branches in every method below.
    private static int branchState;
    /**
     * Begins at 1, while branchState begins at the default 0.
     */
    private static int branchCounter = 1;
    private final LocalModule module;
    /**
     * The Application is looked up on each request instead of being stored once.
     */
    private final Provider<Application> applicationProvider;

    public LocalModule_ProvidesUserSharedPreferencesFactory(LocalModule module, Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public final Object get() {
        // Example: with branchState at its initial 0, i is 107 and branchCounter becomes 107.
        int i = branchState + 107;
        branchCounter = i % 128;
        int i1 = i % 2;
        SharedPreferences preferences = getUserSharedPreferences();
        int i2 = branchState + 83;
        branchCounter = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return preferences;
    }

    public final SharedPreferences getUserSharedPreferences() {
        // Example: with branchCounter at 1, i is 110 and branchState becomes 110, still under 128.
        int i = branchCounter + 109;
        branchState = i % 128;
        SharedPreferences preferences;
        if (i % 2 != 0) {
            preferences = providesUserSharedPreferences(module, applicationProvider.get());
            int i1 = 20 / 0;
        } else {
            preferences = providesUserSharedPreferences(module, applicationProvider.get());
        }
        int i1 = branchCounter + 55;
        branchState = i1 % 128;
        if (i1 % 2 != 0) {
            int i2 = 32 / 0;
        }
        return preferences;
    }

    public static LocalModule_ProvidesUserSharedPreferencesFactory create(LocalModule module, Provider<Application> provider) {
        LocalModule_ProvidesUserSharedPreferencesFactory factory = new LocalModule_ProvidesUserSharedPreferencesFactory(module, provider);
        // Example: from the initial branchCounter of 1, i is 6 and branchState becomes 6.
        int i = branchCounter + 5;
        branchState = i % 128;
        int i1 = i % 2;
        return factory;
    }

    /**
     * Static form that needs no factory instance. The module's result goes through Preconditions.checkNotNullFromProvides before it
     * is returned.
     */
    public static SharedPreferences providesUserSharedPreferences(LocalModule module, Application application) {
        int i = branchCounter + 77;
        branchState = i % 128;
        int i1 = i % 2;
        // Which preferences file is opened, and in which mode, is left to the module. A null
        // result is turned into a NullPointerException.
        SharedPreferences preferences = Preconditions.checkNotNullFromProvides(module.providesUserSharedPreferences(application));
        int i2 = branchState + 109;
        branchCounter = i2 % 128;
        int i3 = i2 % 2;
        return preferences;
    }
}
