/*
 * Dagger factory for DocumentScanModuleRepository, built from a DelayedOnboardingRepositoryModule
 * and a database provider. get() calls createInstance(), which fetches the database from
 * dbProvider and passes it with the module to the static providesDocumentScanModuleRepository().
 * That method gets the repository from the module and checks it for null. Each get() repeats the
 * provider and module calls. Static counters shared by every instance are updated as calls pass
 * through, so a method's branch depends on earlier calls.
 */
package com.telrofen.welcome_sdk.commons.modules;

import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase;
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.document_scan.DocumentScanModuleRepository;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DelayedOnboardingRepositoryModule_ProvidesDocumentScanModuleRepositoryFactory implements Factory {
    // Control-flow obfuscation counters
    private static int flowCounter = 1;
    private static int flowState;
    private final Provider<DelayedOnboardingDatabase> dbProvider;
    private final DelayedOnboardingRepositoryModule module;

    public DelayedOnboardingRepositoryModule_ProvidesDocumentScanModuleRepositoryFactory(DelayedOnboardingRepositoryModule delayedOnboardingRepositoryModule, Provider<DelayedOnboardingDatabase> provider) {
        this.module = delayedOnboardingRepositoryModule;
        this.dbProvider = provider;
    }

    public final DocumentScanModuleRepository createInstance() {
        // When called from get() on a fresh start, flowState is 82, so i is 83. That is odd, so
        // the second call path is taken.
        int i = flowState + 1;
        flowCounter = i % 128;
        if (i % 2 == 0) {
            providesDocumentScanModuleRepository(this.module, this.dbProvider.get());
            throw null;
        }
        DocumentScanModuleRepository providesDocumentScanModuleRepository = providesDocumentScanModuleRepository(this.module, this.dbProvider.get());
        // In that same trace i2 is 85, which is odd, so the branch is skipped.
        int i2 = flowState + 3;
        flowCounter = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 97 / 0;
        }
        return providesDocumentScanModuleRepository;
    }

    @Override
    public final Object get() {
        // From a flowCounter of 1, i is 82 and flowState becomes 82. The even value selects the
        // line that returns createInstance().
        int i = flowCounter + 81;
        flowState = i % 128;
        if (i % 2 != 0) {
            createInstance();
            throw null;
        }
        return createInstance();
    }

    public static DelayedOnboardingRepositoryModule_ProvidesDocumentScanModuleRepositoryFactory create(DelayedOnboardingRepositoryModule delayedOnboardingRepositoryModule, Provider<DelayedOnboardingDatabase> provider) {
        DelayedOnboardingRepositoryModule_ProvidesDocumentScanModuleRepositoryFactory delayedOnboardingRepositoryModule_ProvidesDocumentScanModuleRepositoryFactory = new DelayedOnboardingRepositoryModule_ProvidesDocumentScanModuleRepositoryFactory(delayedOnboardingRepositoryModule, provider);
        // If called before any get(), flowState is 0 and i is 3, which is odd, so the new factory
        // returns.
        int i = flowState + 3;
        flowCounter = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return delayedOnboardingRepositoryModule_ProvidesDocumentScanModuleRepositoryFactory;
    }

    /**
     * Static entry point taking a ready database. The module's repository is passed through Preconditions.checkNotNullFromProvides
     * before being returned.
     */
    public static DocumentScanModuleRepository providesDocumentScanModuleRepository(DelayedOnboardingRepositoryModule delayedOnboardingRepositoryModule, DelayedOnboardingDatabase delayedOnboardingDatabase) {
        int i = flowState + 5;
        flowCounter = i % 128;
        int i2 = i % 2;
        DocumentScanModuleRepository documentScanModuleRepository = Preconditions.checkNotNullFromProvides(delayedOnboardingRepositoryModule.providesDocumentScanModuleRepository(delayedOnboardingDatabase));
        // With flowState at 82 from get(), i3 is 139, odd, and the repository is returned.
        int i3 = flowState + 57;
        flowCounter = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
        return documentScanModuleRepository;
    }
}
