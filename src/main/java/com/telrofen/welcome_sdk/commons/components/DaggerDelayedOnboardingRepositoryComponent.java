/*
 * Assembles a dependency graph that hands out repositories for delayed onboarding, all backed by a
 * database and an application obtained from a BaseComponent. Builder collects an optional
 * DelayedOnboardingRepositoryModule and a required BaseComponent, and build() creates
 * DelayedOnboardingRepositoryComponentImpl. The constructor wires the providers: two small
 * adapters ask the BaseComponent for the database and the application, and each repository factory
 * is wrapped in DoubleCheck. As a result, each repository is built on its first request and then
 * reused for the life of that component instance. The face-match repository is the exception: it
 * is built anew on every call. Each nested class also keeps its own pair of static counters that
 * its methods advance on every call, and these are shared by all instances of that class.
 */
package com.telrofen.welcome_sdk.commons.components;

import android.app.Application;

import com.telrofen.welcome_sdk.commons.modules.DelayedOnboardingRepositoryModule;
import com.telrofen.welcome_sdk.commons.modules.DelayedOnboardingRepositoryModule_ProvidesCombinedConsentModuleRepositoryFactory;
import com.telrofen.welcome_sdk.commons.modules.DelayedOnboardingRepositoryModule_ProvidesDelayedOnboardingRepositoryFactory;
import com.telrofen.welcome_sdk.commons.modules.DelayedOnboardingRepositoryModule_ProvidesDocumentScanModuleRepositoryFactory;
import com.telrofen.welcome_sdk.commons.modules.DelayedOnboardingRepositoryModule_ProvidesIdScanModuleRepositoryFactory;
import com.telrofen.welcome_sdk.commons.modules.DelayedOnboardingRepositoryModule_ProvidesProcessIdModuleRepositoryFactory;
import com.telrofen.welcome_sdk.commons.modules.DelayedOnboardingRepositoryModule_ProvidesSelfieScanModuleRepositoryFactory;
import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase;
import com.telrofen.welcome_sdk.data.local.repository.DelayedOnboardingRepository;
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.combined_consent.CombinedConsentModuleRepository;
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.document_scan.DocumentScanModuleRepository;
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.face_match.FaceMatchModuleRepository;
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.id_scan.IdScanModuleRepository;
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.process_id.ProcessIdModuleRepository;
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.selfie_scan.SelfieScanModuleRepository;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * Public entry point for the graph. The private constructor leaves builder() as the only way in,
 * and the graph itself is the nested implementation class.
 */
public final class DaggerDelayedOnboardingRepositoryComponent {
    // Counters that only steer opaque branches.
    private static int flowState = 1;
    /**
     * Starts at 0, so the first builder() call computes 0 + 115 = 115 and stores 115 % 128 = 115
     * in flowState.
     */
    private static int flowSeed;

    /**
     * Returns a fresh Builder on every call, so builders never share module or component settings.
     * The counter arithmetic does not touch the returned object.
     */
    public static Builder builder() {
        Builder builder = new Builder();
        int i8 = flowSeed + 115;
        flowState = i8 % 128;
        int i10 = i8 % 2;
        return builder;
    }

    private DaggerDelayedOnboardingRepositoryComponent() {
    }

    /**
     * Implementation returned by Builder.build(). Every provider field is assigned once, in
     * initialize, and only read afterwards.
     */
    static final class DelayedOnboardingRepositoryComponentImpl implements DelayedOnboardingRepositoryComponent {
        // Counters that only steer opaque branches.
        private static int flowSeed;
        private static int flowState = 1;
        /**
         * Source of the database for every cached repository factory. It wraps the BaseComponent
         * lookup and is not cached itself.
         */
        private Provider<DelayedOnboardingDatabase> delayedOnboardingDatabaseProvider;
        private Provider<DelayedOnboardingRepository> delayedOnboardingRepositoryProvider;
        private Provider<SelfieScanModuleRepository> selfieScanModuleRepositoryProvider;
        private Provider<IdScanModuleRepository> idScanModuleRepositoryProvider;
        private Provider<ProcessIdModuleRepository> processIdModuleRepositoryProvider;
        private Provider<DocumentScanModuleRepository> documentScanModuleRepositoryProvider;
        private Provider<CombinedConsentModuleRepository> combinedConsentModuleRepositoryProvider;
        /**
         * Feeds only the factory for the main DelayedOnboardingRepository.
         */
        private Provider<Application> applicationProvider;
        private final DelayedOnboardingRepositoryComponentImpl delayedOnboardingRepositoryComponentImpl = this;
        /**
         * Kept so that getFaceMatchModuleRepository can ask for the database directly on each
         * call, without going through a cached provider.
         */
        private final BaseComponent baseComponent;

        /**
         * Stores the BaseComponent before initialize runs, so the field is already set by the time
         * any getter uses it.
         */
        DelayedOnboardingRepositoryComponentImpl(DelayedOnboardingRepositoryModule delayedOnboardingRepositoryModule, BaseComponent baseComponent) {
            this.baseComponent = baseComponent;
            initialize(delayedOnboardingRepositoryModule, baseComponent);
        }

        /**
         * Order matters here. The database and application providers must exist before the
         * factories that capture them are created, or those factories would hold null providers.
         * DoubleCheck.provider memoizes: the first get() runs the module's provides method and
         * later calls return that same object.
         */
        private void initialize(DelayedOnboardingRepositoryModule delayedOnboardingRepositoryModule, BaseComponent baseComponent) {
            this.delayedOnboardingDatabaseProvider = new GetDelayedOnboardingDatabaseProvider(baseComponent);
            GetApplicationProvider getApplicationProvider = new GetApplicationProvider(baseComponent);
            this.applicationProvider = getApplicationProvider;
            // Only this factory receives both the database and the application. The five module
            // repositories below take just the database.
            this.delayedOnboardingRepositoryProvider = DoubleCheck.provider(DelayedOnboardingRepositoryModule_ProvidesDelayedOnboardingRepositoryFactory.create(delayedOnboardingRepositoryModule, this.delayedOnboardingDatabaseProvider, getApplicationProvider));
            this.selfieScanModuleRepositoryProvider = DoubleCheck.provider(DelayedOnboardingRepositoryModule_ProvidesSelfieScanModuleRepositoryFactory.create(delayedOnboardingRepositoryModule, this.delayedOnboardingDatabaseProvider));
            this.idScanModuleRepositoryProvider = DoubleCheck.provider(DelayedOnboardingRepositoryModule_ProvidesIdScanModuleRepositoryFactory.create(delayedOnboardingRepositoryModule, this.delayedOnboardingDatabaseProvider));
            this.processIdModuleRepositoryProvider = DoubleCheck.provider(DelayedOnboardingRepositoryModule_ProvidesProcessIdModuleRepositoryFactory.create(delayedOnboardingRepositoryModule, this.delayedOnboardingDatabaseProvider));
            this.documentScanModuleRepositoryProvider = DoubleCheck.provider(DelayedOnboardingRepositoryModule_ProvidesDocumentScanModuleRepositoryFactory.create(delayedOnboardingRepositoryModule, this.delayedOnboardingDatabaseProvider));
            this.combinedConsentModuleRepositoryProvider = DoubleCheck.provider(DelayedOnboardingRepositoryModule_ProvidesCombinedConsentModuleRepositoryFactory.create(delayedOnboardingRepositoryModule, this.delayedOnboardingDatabaseProvider));
            int i6 = flowState + 91;
            flowSeed = i6 % 128;
            int i8 = i6 % 2;
        }

        // The trailing arguments are ignored; only the component in the array is used.
        public static Object dispatch(Object[] objArr, int i, int i1, int i2) {
            // Every call is routed to the selfie-scan lookup, whatever ints are passed.
            return fetchSelfieScanModuleRepository(objArr);
        }

        private static Object fetchSelfieScanModuleRepository(Object[] objArr) {
            // The array's first element must be a DelayedOnboardingRepositoryComponentImpl,
            // otherwise the cast throws ClassCastException.
            DelayedOnboardingRepositoryComponentImpl component = (DelayedOnboardingRepositoryComponentImpl) objArr[0];
            int i6 = flowSeed + 85;
            flowState = i6 % 128;
            int i8 = i6 % 2;
            // Comes from the DoubleCheck-wrapped provider, so repeated calls on the same component
            // yield the same repository instance.
            SelfieScanModuleRepository selfieScanModuleRepository = component.selfieScanModuleRepositoryProvider.get();
            if (i8 == 0) {
                throw null;
            }
            int i11 = flowState + 71;
            flowSeed = i11 % 128;
            int i12 = i11 % 2;
            return selfieScanModuleRepository;
        }

        @Override // com.telrofen.welcome_sdk.commons.components.DelayedOnboardingRepositoryComponent
        public final DelayedOnboardingRepository getDelayedOnboardingRepository() {
            int i6 = flowState + 81;
            flowSeed = i6 % 128;
            if (i6 % 2 != 0) {
                DelayedOnboardingRepository delayedOnboardingRepository = this.delayedOnboardingRepositoryProvider.get();
                throw null;
            }
            // On the first call this builds the repository from the database and application
            // providers. Later calls return the memoized instance.
            DelayedOnboardingRepository delayedOnboardingRepository2 = this.delayedOnboardingRepositoryProvider.get();
            int i8 = flowSeed + 117;
            flowState = i8 % 128;
            if (i8 % 2 == 0) {
                throw null;
            }
            return delayedOnboardingRepository2;
        }

        @Override // com.telrofen.welcome_sdk.commons.components.DelayedOnboardingRepositoryComponent
        public final SelfieScanModuleRepository getSelfieScanModuleRepository() {
            // Wraps this component in a one-element array so that dispatch can cast it back. The
            // three int arguments do not affect which repository is returned.
            return (SelfieScanModuleRepository) dispatch(new Object[]{this}, 1467364174, -1467364174, System.identityHashCode(this));
        }

        @Override // com.telrofen.welcome_sdk.commons.components.DelayedOnboardingRepositoryComponent
        public final IdScanModuleRepository getIdScanModuleRepository() {
            int i6 = flowState + 99;
            flowSeed = i6 % 128;
            if (i6 % 2 != 0) {
                IdScanModuleRepository idScanModuleRepository = this.idScanModuleRepositoryProvider.get();
                throw null;
            }
            // Memoized per component, like the other DoubleCheck-backed getters.
            return this.idScanModuleRepositoryProvider.get();
        }

        @Override // com.telrofen.welcome_sdk.commons.components.DelayedOnboardingRepositoryComponent
        public final ProcessIdModuleRepository getProcessIdModuleRepository() {
            ProcessIdModuleRepository processIdModuleRepository;
            int i6 = flowSeed + 33;
            flowState = i6 % 128;
            if (i6 % 2 == 0) {
                processIdModuleRepository = this.processIdModuleRepositoryProvider.get();
                int i8 = 42 / 0;
            } else {
                // The first get() invokes the module's process-id factory with the database
                // provider, and later calls reuse that object.
                processIdModuleRepository = this.processIdModuleRepositoryProvider.get();
            }
            int i10 = flowState + 55;
            flowSeed = i10 % 128;
            if (i10 % 2 != 0) {
                throw null;
            }
            return processIdModuleRepository;
        }

        @Override // com.telrofen.welcome_sdk.commons.components.DelayedOnboardingRepositoryComponent
        public final DocumentScanModuleRepository getDocumentScanModuleRepository() {
            int i6 = flowSeed + 61;
            flowState = i6 % 128;
            int i8 = i6 % 2;
            // Also memoized, so callers on the same component share one document-scan repository.
            DocumentScanModuleRepository documentScanModuleRepository = this.documentScanModuleRepositoryProvider.get();
            int i10 = flowSeed + 59;
            flowState = i10 % 128;
            if (i10 % 2 == 0) {
                throw null;
            }
            return documentScanModuleRepository;
        }

        @Override // com.telrofen.welcome_sdk.commons.components.DelayedOnboardingRepositoryComponent
        public final CombinedConsentModuleRepository getCombinedConsentModuleRepository() {
            CombinedConsentModuleRepository combinedConsentModuleRepository;
            int i6 = flowSeed + 107;
            flowState = i6 % 128;
            if (i6 % 2 == 0) {
                combinedConsentModuleRepository = this.combinedConsentModuleRepositoryProvider.get();
                int i8 = 24 / 0;
            } else {
                // The combined-consent repository is built once per component from the shared
                // database provider.
                combinedConsentModuleRepository = this.combinedConsentModuleRepositoryProvider.get();
            }
            return combinedConsentModuleRepository;
        }

        @Override // com.telrofen.welcome_sdk.commons.components.DelayedOnboardingRepositoryComponent
        public final FaceMatchModuleRepository getFaceMatchModuleRepository() {
            // Not cached: each call creates a new FaceMatchModuleRepository around the
            // BaseComponent's current database. checkNotNullFromComponent throws
            // NullPointerException if the BaseComponent returns null.
            FaceMatchModuleRepository faceMatchModuleRepository = new FaceMatchModuleRepository(Preconditions.checkNotNullFromComponent(this.baseComponent.getDelayedOnboardingDatabase()));
            int i6 = flowState + 83;
            flowSeed = i6 % 128;
            if (i6 % 2 != 0) {
                int i8 = 12 / 0;
            }
            return faceMatchModuleRepository;
        }

        /**
         * Adapts BaseComponent.getDelayedOnboardingDatabase() to the raw Provider interface that
         * the generated factories accept. Each get() asks the BaseComponent again, with no caching
         * at this level.
         */
        static final class GetDelayedOnboardingDatabaseProvider implements Provider {
            private static int flowState = 1;
            private static int flowSeed;
            private final BaseComponent baseComponent;

            GetDelayedOnboardingDatabaseProvider(BaseComponent baseComponent) {
                this.baseComponent = baseComponent;
            }

            /**
             * Both branches perform the same lookup and null check. They differ only in how they
             * update the class's own counters.
             */
            private DelayedOnboardingDatabase resolveDatabase() {
                int i6 = flowSeed + 7;
                flowState = i6 % 128;
                DelayedOnboardingDatabase delayedOnboardingDatabase;
                if (i6 % 2 == 0) {
                    delayedOnboardingDatabase = Preconditions.checkNotNullFromComponent(this.baseComponent.getDelayedOnboardingDatabase());
                    int i8 = 82 / 0;
                } else {
                    delayedOnboardingDatabase = Preconditions.checkNotNullFromComponent(this.baseComponent.getDelayedOnboardingDatabase());
                }
                int i10 = flowSeed + 15;
                flowState = i10 % 128;
                if (i10 % 2 == 0) {
                    throw null;
                }
                return delayedOnboardingDatabase;
            }

            @Override // javax.inject.Provider
            public final Object get() {
                int i6 = flowSeed + 57;
                flowState = i6 % 128;
                int i8 = i6 % 2;
                // Returned as Object because the class implements the raw Provider type. The
                // factories that consume this provider expect a DelayedOnboardingDatabase.
                DelayedOnboardingDatabase database = resolveDatabase();
                int i10 = flowSeed + 91;
                flowState = i10 % 128;
                if (i10 % 2 != 0) {
                    return database;
                }
                int i11 = 80 / 0;
                return database;
            }
        }

        /**
         * Same adapter pattern as the database provider, but for the Application, which only the
         * main repository factory consumes.
         */
        static final class GetApplicationProvider implements Provider {
            private static int flowSeed;
            private static int flowState = 1;
            private final BaseComponent baseComponent;

            GetApplicationProvider(BaseComponent baseComponent) {
                this.baseComponent = baseComponent;
            }

            private Application resolveApplication() {
                int i6 = flowSeed + 87;
                flowState = i6 % 128;
                int i8 = i6 % 2;
                // A null Application from the BaseComponent fails here with NullPointerException
                // rather than later, inside the repository.
                Application application = Preconditions.checkNotNullFromComponent(this.baseComponent.getApplication());
                int i10 = flowSeed + 31;
                flowState = i10 % 128;
                int i11 = i10 % 2;
                return application;
            }

            @Override // javax.inject.Provider
            public final Object get() {
                int i6 = flowState + 35;
                flowSeed = i6 % 128;
                int i8 = i6 % 2;
                Application application = resolveApplication();
                int i10 = flowState + 13;
                flowSeed = i10 % 128;
                if (i10 % 2 != 0) {
                    return application;
                }
                int i11 = 78 / 0;
                return application;
            }
        }
    }

    /**
     * Mutable builder. Setters overwrite earlier values and return this, so calls can be chained
     * in any order before build().
     */
    public static final class Builder {
        private BaseComponent baseComponent;
        private DelayedOnboardingRepositoryModule delayedOnboardingRepositoryModule;
        private static int flowState = 1;
        private static int flowSeed = 0;

        Builder() {
        }

        /**
         * checkNotNull rejects a null module immediately. To get the default module, skip this
         * call instead of passing null.
         */
        public final Builder setModule(DelayedOnboardingRepositoryModule delayedOnboardingRepositoryModule) {
            int i6 = flowSeed + 13;
            flowState = i6 % 128;
            int i8 = i6 % 2;
            this.delayedOnboardingRepositoryModule = Preconditions.checkNotNull(delayedOnboardingRepositoryModule);
            int i10 = flowState + 49;
            flowSeed = i10 % 128;
            int i11 = i10 % 2;
            return this;
        }

        /**
         * The BaseComponent is the one mandatory input. Without it, build() fails at its
         * requirement check.
         */
        public final Builder setComponent(BaseComponent baseComponent) {
            int i6 = flowState + 121;
            flowSeed = i6 % 128;
            if (i6 % 2 != 0) {
                this.baseComponent = Preconditions.checkNotNull(baseComponent);
                throw null;
            }
            this.baseComponent = Preconditions.checkNotNull(baseComponent);
            return this;
        }

        public final DelayedOnboardingRepositoryComponent build() {
            int i = flowSeed + 85;
            flowState = i % 128;
            int i1 = i % 2;
            // When no module was set, a default DelayedOnboardingRepositoryModule is created. It
            // is stored on the builder, so a second build() reuses the same module object.
            if (this.delayedOnboardingRepositoryModule == null) {
                this.delayedOnboardingRepositoryModule = new DelayedOnboardingRepositoryModule();
                int i6 = flowState + 89;
                flowSeed = i6 % 128;
                int i8 = i6 % 2;
            }
            // checkBuilderRequirement throws IllegalStateException naming BaseComponent if
            // setComponent was never called.
            Preconditions.checkBuilderRequirement(this.baseComponent, BaseComponent.class);
            // Each build() produces a separate implementation with its own DoubleCheck caches.
            // Repositories are therefore single instances per component, not across components
            // built from the same or different builders.
            DelayedOnboardingRepositoryComponentImpl component = new DelayedOnboardingRepositoryComponentImpl(this.delayedOnboardingRepositoryModule, this.baseComponent);
            int i10 = flowSeed + 79;
            flowState = i10 % 128;
            if (i10 % 2 != 0) {
                return component;
            }
            throw null;
        }
    }
}
