/*
 * Dagger factory for ProcessIdModuleRepository, built from a DelayedOnboardingRepositoryModule and
 * a database provider. get() calls createInstance(), which resolves the database and passes it
 * with the module to the static providesProcessIdModuleRepository(), where the module's result is
 * checked for null. get(), createInstance() and the static method read flowState but only write
 * flowCounter. Their branches are therefore fixed by the last value create() stored in flowState.
 */
package com.telrofen.welcome_sdk.commons.modules;

import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase;
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.process_id.ProcessIdModuleRepository;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DelayedOnboardingRepositoryModule_ProvidesProcessIdModuleRepositoryFactory implements Factory {
    // Control-flow obfuscation counters
    private static int flowState = 0;
    private static int flowCounter = 1;
    private final Provider<DelayedOnboardingDatabase> dbProvider;
    private final DelayedOnboardingRepositoryModule module;

    public DelayedOnboardingRepositoryModule_ProvidesProcessIdModuleRepositoryFactory(DelayedOnboardingRepositoryModule delayedOnboardingRepositoryModule, Provider<DelayedOnboardingDatabase> provider) {
        this.module = delayedOnboardingRepositoryModule;
        this.dbProvider = provider;
    }

    public final ProcessIdModuleRepository createInstance() {
        // After create() from a fresh start, flowState is 68, so i is 115. That is odd, so the
        // call whose result is returned is used.
        int i = flowState + 47;
        flowCounter = i % 128;
        if (i % 2 == 0) {
            providesProcessIdModuleRepository(this.module, this.dbProvider.get());
            throw null;
        }
        return providesProcessIdModuleRepository(this.module, this.dbProvider.get());
    }

    @Override
    public final Object get() {
        // flowState is written only by create(). After one create() it is 68, so i is 133, odd,
        // and the result of createInstance() is returned.
        int i = flowState + 65;
        flowCounter = i % 128;
        if (i % 2 == 0) {
            createInstance();
            throw null;
        }
        return createInstance();
    }

    public static DelayedOnboardingRepositoryModule_ProvidesProcessIdModuleRepositoryFactory create(DelayedOnboardingRepositoryModule delayedOnboardingRepositoryModule, Provider<DelayedOnboardingDatabase> provider) {
        DelayedOnboardingRepositoryModule_ProvidesProcessIdModuleRepositoryFactory delayedOnboardingRepositoryModule_ProvidesProcessIdModuleRepositoryFactory = new DelayedOnboardingRepositoryModule_ProvidesProcessIdModuleRepositoryFactory(delayedOnboardingRepositoryModule, provider);
        // From a flowCounter of 1, i is 68, which is stored in flowState. Being even, it skips the
        // branch.
        int i = flowCounter + 67;
        flowState = i % 128;
        if (i % 2 != 0) {
            int i2 = 18 / 0;
        }
        return delayedOnboardingRepositoryModule_ProvidesProcessIdModuleRepositoryFactory;
    }

    /**
     * Static entry point taking a ready database. The module's repository passes through Preconditions.checkNotNullFromProvides
     * before return.
     */
    public static ProcessIdModuleRepository providesProcessIdModuleRepository(DelayedOnboardingRepositoryModule delayedOnboardingRepositoryModule, DelayedOnboardingDatabase delayedOnboardingDatabase) {
        int i = flowState + 101;
        flowCounter = i % 128;
        int i2 = i % 2;
        ProcessIdModuleRepository processIdModuleRepository = Preconditions.checkNotNullFromProvides(delayedOnboardingRepositoryModule.providesProcessIdModuleRepository(delayedOnboardingDatabase));
        // With flowState at 68, i3 is 91, odd, and the repository is returned.
        int i3 = flowState + 23;
        flowCounter = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
        return processIdModuleRepository;
    }
}
