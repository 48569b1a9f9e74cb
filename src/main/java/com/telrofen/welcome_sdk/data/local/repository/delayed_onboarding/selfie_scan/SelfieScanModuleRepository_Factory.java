/*
 * Dagger factory that builds SelfieScanModuleRepository objects, each wrapping a
 * DelayedOnboardingDatabase. get() hands off to getRepository(), which takes a database from
 * dbProvider and passes it to the static newInstance(). create() only wraps the provider in a new
 * factory. The static counters sequence and nextId are shared by every factory instance, and each
 * method rewrites one of them, keeping it in 0..127 through the modulo 128.
 */
package com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.selfie_scan;

import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SelfieScanModuleRepository_Factory implements Factory {
    /**
     * Read once on each getRepository() call, so each repository gets whatever database the
     * provider returns at that moment.
     */
    private final Provider<DelayedOnboardingDatabase> dbProvider;
    // Call counters; an odd intermediate value makes some calls throw
    private static int sequence = 0;
    private static int nextId = 1;

    public SelfieScanModuleRepository_Factory(Provider<DelayedOnboardingDatabase> provider) {
        this.dbProvider = provider;
    }

    public static SelfieScanModuleRepository_Factory create(Provider<DelayedOnboardingDatabase> provider) {
        SelfieScanModuleRepository_Factory selfieScanModuleRepository_Factory = new SelfieScanModuleRepository_Factory(provider);
        int counter = sequence + 15;
        // Example: with sequence at 0, counter is 15 and nextId becomes 15.
        nextId = counter % 128;
        int i2 = counter % 2;
        return selfieScanModuleRepository_Factory;
    }

    /**
     * Needs no factory instance; getRepository() routes the provider's database through here.
     */
    public static SelfieScanModuleRepository newInstance(DelayedOnboardingDatabase delayedOnboardingDatabase) {
        SelfieScanModuleRepository selfieScanModuleRepository = new SelfieScanModuleRepository(delayedOnboardingDatabase);
        int counter = nextId + 69;
        sequence = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
        return selfieScanModuleRepository;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        int counter = nextId + 29;
        sequence = counter % 128;
        if (counter % 2 != 0) {
            getRepository();
            throw null;
        }
        return getRepository();
    }

    public final SelfieScanModuleRepository getRepository() {
        int counter = nextId + 105;
        sequence = counter % 128;
        if (counter % 2 == 0) {
            return newInstance(this.dbProvider.get());
        }
        newInstance(this.dbProvider.get());
        throw null;
    }
}
