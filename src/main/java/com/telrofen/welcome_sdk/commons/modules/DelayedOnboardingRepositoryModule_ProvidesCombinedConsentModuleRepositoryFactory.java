/*
 * Dagger factory that builds a CombinedConsentModuleRepository from a
 * DelayedOnboardingRepositoryModule and a database provider. get() calls createInstance(), which
 * resolves the database through dbProvider at that moment. It hands the database and the module to
 * the static providesCombinedConsentModuleRepository(), which calls the module and checks the
 * result for null. Nothing is cached here, so every get() asks the provider and the module again.
 * Static counters shared across instances are rewritten on each call.
 */
package com.telrofen.welcome_sdk.commons.modules;

import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase;
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.combined_consent.CombinedConsentModuleRepository;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DelayedOnboardingRepositoryModule_ProvidesCombinedConsentModuleRepositoryFactory implements Factory {
    // Control-flow obfuscation counters
    private static int flowCounter = 1;
    private static int flowState;
    /**
     * Resolved on each createInstance() rather than at construction, so the database is only
     * requested when a repository is built.
     */
    private final Provider<DelayedOnboardingDatabase> dbProvider;
    private final DelayedOnboardingRepositoryModule module;

    public DelayedOnboardingRepositoryModule_ProvidesCombinedConsentModuleRepositoryFactory(DelayedOnboardingRepositoryModule delayedOnboardingRepositoryModule, Provider<DelayedOnboardingDatabase> provider) {
        this.module = delayedOnboardingRepositoryModule;
        this.dbProvider = provider;
    }

    public final CombinedConsentModuleRepository createInstance() {
        int i = flowCounter + 97;
        flowState = i % 128;
        int i2 = i % 2;
        CombinedConsentModuleRepository providesCombinedConsentModuleRepository = providesCombinedConsentModuleRepository(this.module, this.dbProvider.get());
        // Both i and i3 read flowCounter, which this method leaves unchanged. From 1 they are 98
        // and 88, so the check below passes and the repository is returned.
        int i3 = flowCounter + 87;
        flowState = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        return providesCombinedConsentModuleRepository;
    }

    @Override
    public final Object get() {
        int i = flowState + 21;
        flowCounter = i % 128;
        int i2 = i % 2;
        CombinedConsentModuleRepository createInstance = createInstance();
        // createInstance() changes flowState but not flowCounter. From a starting flowState of 0,
        // this is 21 + 15 = 36, which is even, so the branch is skipped.
        int i3 = flowCounter + 15;
        flowState = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 60 / 0;
        }
        return createInstance;
    }

    /**
     * Builds a new factory each call and stores the module and provider as given.
     */
    public static DelayedOnboardingRepositoryModule_ProvidesCombinedConsentModuleRepositoryFactory create(DelayedOnboardingRepositoryModule delayedOnboardingRepositoryModule, Provider<DelayedOnboardingDatabase> provider) {
        DelayedOnboardingRepositoryModule_ProvidesCombinedConsentModuleRepositoryFactory delayedOnboardingRepositoryModule_ProvidesCombinedConsentModuleRepositoryFactory = new DelayedOnboardingRepositoryModule_ProvidesCombinedConsentModuleRepositoryFactory(delayedOnboardingRepositoryModule, provider);
        int i = flowState + 101;
        flowCounter = i % 128;
        int i2 = i % 2;
        return delayedOnboardingRepositoryModule_ProvidesCombinedConsentModuleRepositoryFactory;
    }

    /**
     * Static entry point for callers that already hold a database. The module's result goes
     * through Preconditions.checkNotNullFromProvides before return.
     */
    public static CombinedConsentModuleRepository providesCombinedConsentModuleRepository(DelayedOnboardingRepositoryModule delayedOnboardingRepositoryModule, DelayedOnboardingDatabase delayedOnboardingDatabase) {
        int i = flowState + 59;
        flowCounter = i % 128;
        int i2 = i % 2;
        CombinedConsentModuleRepository combinedConsentModuleRepository = Preconditions.checkNotNullFromProvides(delayedOnboardingRepositoryModule.providesCombinedConsentModuleRepository(delayedOnboardingDatabase));
        // The branch follows the parity of flowState + 59. With flowState at 0 that is 59, odd, so
        // the repository returns.
        if (i2 == 0) {
            throw null;
        }
        return combinedConsentModuleRepository;
    }
}
