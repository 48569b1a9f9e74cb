/*
 * Dagger factory for IdScanModuleRepository, made from a DelayedOnboardingRepositoryModule and a
 * database provider. get() calls createInstance(), which takes the database from dbProvider and
 * passes it with the module to the static providesIdScanModuleRepository(). That method asks the
 * module for the repository and checks it for null. No result is cached, so each get() repeats the
 * provider and module calls. Static counters shared by all instances are rewritten along the way.
 */
package com.telrofen.welcome_sdk.commons.modules;

import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase;
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.id_scan.IdScanModuleRepository;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DelayedOnboardingRepositoryModule_ProvidesIdScanModuleRepositoryFactory implements Factory {
    // Control-flow obfuscation counters
    private static int flowState = 0;
    private static int flowCounter = 1;
    private final Provider<DelayedOnboardingDatabase> dbProvider;
    private final DelayedOnboardingRepositoryModule module;

    public DelayedOnboardingRepositoryModule_ProvidesIdScanModuleRepositoryFactory(DelayedOnboardingRepositoryModule delayedOnboardingRepositoryModule, Provider<DelayedOnboardingDatabase> provider) {
        this.module = delayedOnboardingRepositoryModule;
        this.dbProvider = provider;
    }

    public final IdScanModuleRepository createInstance() {
        // No branch in this method depends on the counters. It returns whatever
        // providesIdScanModuleRepository() gives back, and any exception from the provider or the
        // module propagates.
        int i = flowState + 35;
        flowCounter = i % 128;
        int i2 = i % 2;
        IdScanModuleRepository providesIdScanModuleRepository = providesIdScanModuleRepository(this.module, this.dbProvider.get());
        // This reads flowCounter after the static call has set it. On a fresh trace that value is
        // 89, so i3 is 172 and flowState becomes 44.
        int i3 = flowCounter + 83;
        flowState = i3 % 128;
        int i4 = i3 % 2;
        return providesIdScanModuleRepository;
    }

    @Override
    public final Object get() {
        // From a flowCounter of 1, i is 94, which is even, so get() returns the result of
        // createInstance() directly.
        int i = flowCounter + 93;
        flowState = i % 128;
        if (i % 2 != 0) {
            createInstance();
            throw null;
        }
        return createInstance();
    }

    /**
     * Builds a fresh factory per call around the given module and provider.
     */
    public static DelayedOnboardingRepositoryModule_ProvidesIdScanModuleRepositoryFactory create(DelayedOnboardingRepositoryModule delayedOnboardingRepositoryModule, Provider<DelayedOnboardingDatabase> provider) {
        DelayedOnboardingRepositoryModule_ProvidesIdScanModuleRepositoryFactory delayedOnboardingRepositoryModule_ProvidesIdScanModuleRepositoryFactory = new DelayedOnboardingRepositoryModule_ProvidesIdScanModuleRepositoryFactory(delayedOnboardingRepositoryModule, provider);
        int i = flowState + 83;
        flowCounter = i % 128;
        int i2 = i % 2;
        return delayedOnboardingRepositoryModule_ProvidesIdScanModuleRepositoryFactory;
    }

    /**
     * Static entry point for callers with a database already resolved. The result goes through
     * Preconditions.checkNotNullFromProvides.
     */
    public static IdScanModuleRepository providesIdScanModuleRepository(DelayedOnboardingRepositoryModule delayedOnboardingRepositoryModule, DelayedOnboardingDatabase delayedOnboardingDatabase) {
        int i = flowCounter + 73;
        flowState = i % 128;
        int i2 = i % 2;
        IdScanModuleRepository idScanModuleRepository = Preconditions.checkNotNullFromProvides(delayedOnboardingRepositoryModule.providesIdScanModuleRepository(delayedOnboardingDatabase));
        // flowState here comes from flowCounter + 73. On a fresh trace that is 74, so i3 is 89,
        // which becomes flowCounter before createInstance() reads it.
        int i3 = flowState + 15;
        flowCounter = i3 % 128;
        int i4 = i3 % 2;
        return idScanModuleRepository;
    }
}
