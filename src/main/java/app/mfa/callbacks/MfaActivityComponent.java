/*
 * Builds, from an ApplicationComponent, an object that fills the injectable fields of nine detail
 * screens when each screen passes itself to the matching handle method. Every handle method
 * forwards to a private inject method, which reads each dependency from the application component
 * at that moment and checks it is non-null before setting it. All nine screens get the same seven
 * base fields through ActivityInjector. Seven of them also get two more fields through
 * MfaActivityMembersInjector, and the file details screen instead gets a view model factory built
 * from five providers set up once in initialize. Builder.appComponent must be called before build.
 */
package app.mfa.callbacks;

import au.com.valrevan.authenticator.mfa.view.activity.MfaActivityMembersInjector;
import au.com.valrevan.authenticator.mfa.view.activity.MfaBankChequeDetailsActivity;
import au.com.valrevan.authenticator.mfa.view.activity.MfaBulkApprovalDetailsActivity;
import au.com.valrevan.authenticator.mfa.view.activity.MfaCloseAccountDetailsActivity;
import au.com.valrevan.authenticator.mfa.view.activity.MfaFileDetailsActivity;
import au.com.valrevan.authenticator.mfa.view.activity.MfaGroupPaymentDetailsActivity;
import au.com.valrevan.authenticator.mfa.view.activity.MfaIttPaymentDetailsActivity;
import au.com.valrevan.authenticator.mfa.view.activity.MfaOpenAccountDetailsActivity;
import au.com.valrevan.authenticator.mfa.view.activity.MfaTdPartialWithdrawalDetailsActivity;
import au.com.valrevan.authenticator.mfa.view.activity.MfaWebViewActivity;
import au.com.valrevan.authenticator.mfa.viewmodels.MfaFileDetailsViewModel;
import au.com.valrevan.utils.ResourceProvider;
import au.com.valrevan.utils.ActivityViewModelFactory;

import analytics2.AnalyticsTracker;
import app.di.factory.MfaFileDetailsViewModelFactory;
import app.di6.ApplicationComponent;
import app.mfa.repository.MfaApi;
import app.view.ActivityInjector;
import filedetails.ViewModelInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import logging.MfaLogger;
import time.TimeSource;

import javax.inject.Provider;

/**
 * Holds only the static entry point; all state lives in the Builder and in the private
 * implementation that the Builder returns.
 */
public final class MfaActivityComponent {
    /**
     * Returns a new Builder on each call, so separate builds never share an implementation
     * instance or its providers.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * The only required input is the application component; there is no module to supply and no
     * default to fall back on.
     */
    public static final class Builder {
        /**
         * Stays null until appComponent is called, and build checks it then rather than at
         * construction.
         */
        private ApplicationComponent appComponent;

        private Builder() {
        }

        /**
         * A null argument is rejected here with a NullPointerException from
         * Preconditions.checkNotNull, so build can only see null when the setter was never called;
         * calling it twice keeps the last value.
         */
        public Builder appComponent(ApplicationComponent applicationComponent) {
            this.appComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }

        /**
         * Throws IllegalStateException if appComponent was never set. Otherwise each call makes a
         * new implementation with its own providers, returned as MfaDetailsCallbacks so callers
         * see only the handle methods.
         */
        public MfaDetailsCallbacks build() {
            Preconditions.checkBuilderRequirement(this.appComponent, ApplicationComponent.class);
            return new MfaActivityComponentImpl(this.appComponent);
        }
    }

    /**
     * Each handle method changes its target in place by setting fields on it. Apart from
     * viewModelProvider, no dependency is held between calls, because the base and extra fields
     * are read from appComponent during every injection.
     */
    private static final class MfaActivityComponentImpl implements MfaDetailsCallbacks {
        /**
         * These six provider fields are assigned once, in initialize, which the constructor runs
         * before the instance can be used; nothing reassigns them afterwards.
         */
        private Provider<TimeSource> timeSourceProvider;
        private Provider<ResourceProvider> resourceProviderProvider;
        private Provider<MfaApi> mfaApiProvider;
        private Provider<AnalyticsTracker> analyticsTrackerProvider;
        private Provider<MfaLogger> mfaLoggerProvider;
        /**
         * Composed from the five providers above, and read outside initialize only by
         * fileDetailsViewModelFactory.
         */
        private Provider<MfaFileDetailsViewModel> viewModelProvider;

        /**
         * Read directly by every inject method, so a screen gets whatever the component returns at
         * the moment it is injected, not a value captured when this object was built.
         */
        private final ApplicationComponent appComponent;
        private final MfaActivityComponentImpl self = this;

        private MfaActivityComponentImpl(ApplicationComponent applicationComponent) {
            this.appComponent = applicationComponent;
            // Runs in the constructor so that every provider exists before the first handle method
            // call; otherwise fileDetailsViewModelFactory would wrap a null provider.
            initialize(applicationComponent);
        }

        private void initialize(ApplicationComponent applicationComponent) {
            // The five leaf providers must be assigned before the create call below, because
            // create receives the current values of these fields; reordering would pass it null
            // references.
            this.mfaApiProvider = new MfaApiProvider(applicationComponent);
            this.mfaLoggerProvider = new MfaLoggerProvider(applicationComponent);
            this.analyticsTrackerProvider = new AnalyticsTrackerProvider(applicationComponent);
            this.resourceProviderProvider = new ResourceProviderProvider(applicationComponent);
            this.timeSourceProvider = new TimeSourceProvider(applicationComponent);
            // Only provider objects are built here. Each of the five leaf get methods reads the
            // application component afresh whenever it is called, so nothing is fetched from the
            // component by this line itself.
            this.viewModelProvider = MfaFileDetailsViewModelFactory.create(this.mfaApiProvider, this.mfaLoggerProvider, this.analyticsTrackerProvider, this.resourceProviderProvider, this.timeSourceProvider);
        }

        /**
         * Like every handle method here, it ignores the inject helper's return value; the helper
         * exists to set fields on the target it is given.
         */
        @Override
        public void handleIttPayment(MfaIttPaymentDetailsActivity target) {
            injectIttPaymentDetailsMembers(target);
        }

        @Override
        public void handleOpenAccount(MfaOpenAccountDetailsActivity target) {
            injectOpenAccountDetailsMembers(target);
        }

        /**
         * The web view screen receives only the seven base fields, with neither the
         * MfaActivityMembersInjector fields nor a view model factory.
         */
        @Override
        public void handleWebView(MfaWebViewActivity target) {
            injectWebViewMembers(target);
        }

        /**
         * Of the nine handlers, only this one leads to a view model factory being built, through
         * injectFileDetailsMembers and fileDetailsViewModelFactory.
         */
        @Override
        public void handleFile(MfaFileDetailsActivity target) {
            injectFileDetailsMembers(target);
        }

        @Override
        public void handleCloseAccount(MfaCloseAccountDetailsActivity target) {
            injectCloseAccountDetailsMembers(target);
        }

        @Override
        public void handleTdPartialWithdrawal(MfaTdPartialWithdrawalDetailsActivity target) {
            injectTdPartialWithdrawalDetailsMembers(target);
        }

        @Override
        public void handleBankCheque(MfaBankChequeDetailsActivity target) {
            injectBankChequeDetailsMembers(target);
        }

        @Override
        public void handleBulkApproval(MfaBulkApprovalDetailsActivity target) {
            injectBulkApprovalDetailsMembers(target);
        }

        @Override
        public void handleGroupPayment(MfaGroupPaymentDetailsActivity target) {
            injectGroupPaymentDetailsMembers(target);
        }

        /**
         * Sets the seven base fields in a fixed order, then the two MfaActivityMembersInjector
         * fields. If any component getter returns null, checkNotNullFromComponent throws a
         * NullPointerException and the fields already set stay on the target, leaving it partly
         * injected.
         */
        private MfaCloseAccountDetailsActivity injectCloseAccountDetailsMembers(MfaCloseAccountDetailsActivity mfaCloseAccountDetailsActivity) {
            // Each checkNotNullFromComponent call wraps a fresh getter call, so the component is
            // asked again for every field of every injection.
            ActivityInjector.injectSessionManager(mfaCloseAccountDetailsActivity, Preconditions.checkNotNullFromComponent(this.appComponent.getSessionManager()));
            ActivityInjector.injectEnvironment(mfaCloseAccountDetailsActivity, Preconditions.checkNotNullFromComponent(this.appComponent.getEnvironment()));
            ActivityInjector.injectAnalytics(mfaCloseAccountDetailsActivity, Preconditions.checkNotNullFromComponent(this.appComponent.getAnalytics()));
            ActivityInjector.injectSessionStore(mfaCloseAccountDetailsActivity, Preconditions.checkNotNullFromComponent(this.appComponent.getSessionStore()));
            ActivityInjector.injectLifecycleHandler(mfaCloseAccountDetailsActivity, Preconditions.checkNotNullFromComponent(this.appComponent.getActivityLifecycleHandler()));
            ActivityInjector.injectIconProvider(mfaCloseAccountDetailsActivity, Preconditions.checkNotNullFromComponent(this.appComponent.getIconProvider()));
            ActivityInjector.injectDataStore(mfaCloseAccountDetailsActivity, Preconditions.checkNotNullFromComponent(this.appComponent.getDataStore()));
            // The two extra fields come from MfaActivityMembersInjector rather than
            // ActivityInjector. The same pair of calls closes six other inject methods below.
            MfaActivityMembersInjector.injectPresenter(mfaCloseAccountDetailsActivity, Preconditions.checkNotNullFromComponent(this.appComponent.getFlagService()));
            MfaActivityMembersInjector.injectViewModelFactory(mfaCloseAccountDetailsActivity, Preconditions.checkNotNullFromComponent(this.appComponent.getEventBus()));
            return mfaCloseAccountDetailsActivity;
        }

        /**
         * The same nine-step sequence as the close account method, differing only in the target
         * type.
         */
        private MfaBulkApprovalDetailsActivity injectBulkApprovalDetailsMembers(MfaBulkApprovalDetailsActivity mfaBulkApprovalDetailsActivity) {
            ActivityInjector.injectSessionManager(mfaBulkApprovalDetailsActivity, Preconditions.checkNotNullFromComponent(this.appComponent.getSessionManager()));
            ActivityInjector.injectEnvironment(mfaBulkApprovalDetailsActivity, Preconditions.checkNotNullFromComponent(this.appComponent.getEnvironment()));
            ActivityInjector.injectAnalytics(mfaBulkApprovalDetailsActivity, Preconditions.checkNotNullFromComponent(this.appComponent.getAnalytics()));
            ActivityInjector.injectSessionStore(mfaBulkApprovalDetailsActivity, Preconditions.checkNotNullFromComponent(this.appComponent.getSessionStore()));
            ActivityInjector.injectLifecycleHandler(mfaBulkApprovalDetailsActivity, Preconditions.checkNotNullFromComponent(this.appComponent.getActivityLifecycleHandler()));
            ActivityInjector.injectIconProvider(mfaBulkApprovalDetailsActivity, Preconditions.checkNotNullFromComponent(this.appComponent.getIconProvider()));
            ActivityInjector.injectDataStore(mfaBulkApprovalDetailsActivity, Preconditions.checkNotNullFromComponent(this.appComponent.getDataStore()));
            MfaActivityMembersInjector.injectPresenter(mfaBulkApprovalDetailsActivity, Preconditions.checkNotNullFromComponent(this.appComponent.getFlagService()));
            MfaActivityMembersInjector.injectViewModelFactory(mfaBulkApprovalDetailsActivity, Preconditions.checkNotNullFromComponent(this.appComponent.getEventBus()));
            return mfaBulkApprovalDetailsActivity;
        }

        /**
         * Sets the seven base fields and then a view model factory. It is the only caller of
         * fileDetailsViewModelFactory, so each file details screen that is injected gets its own
         * factory.
         */
        private MfaFileDetailsActivity injectFileDetailsMembers(MfaFileDetailsActivity mfaFileDetailsActivity) {
            ActivityInjector.injectSessionManager(mfaFileDetailsActivity, Preconditions.checkNotNullFromComponent(this.appComponent.getSessionManager()));
            ActivityInjector.injectEnvironment(mfaFileDetailsActivity, Preconditions.checkNotNullFromComponent(this.appComponent.getEnvironment()));
            ActivityInjector.injectAnalytics(mfaFileDetailsActivity, Preconditions.checkNotNullFromComponent(this.appComponent.getAnalytics()));
            ActivityInjector.injectSessionStore(mfaFileDetailsActivity, Preconditions.checkNotNullFromComponent(this.appComponent.getSessionStore()));
            ActivityInjector.injectLifecycleHandler(mfaFileDetailsActivity, Preconditions.checkNotNullFromComponent(this.appComponent.getActivityLifecycleHandler()));
            ActivityInjector.injectIconProvider(mfaFileDetailsActivity, Preconditions.checkNotNullFromComponent(this.appComponent.getIconProvider()));
            ActivityInjector.injectDataStore(mfaFileDetailsActivity, Preconditions.checkNotNullFromComponent(this.appComponent.getDataStore()));
            // Unlike the base fields, this value is not null-checked here, because it is built
            // locally rather than returned from the component.
            ViewModelInjector.injectViewModelFactory(mfaFileDetailsActivity, fileDetailsViewModelFactory());
            return mfaFileDetailsActivity;
        }

        /**
         * Stops after the base fields, making this the shortest injection path in the component.
         */
        private MfaWebViewActivity injectWebViewMembers(MfaWebViewActivity mfaWebViewActivity) {
            ActivityInjector.injectSessionManager(mfaWebViewActivity, Preconditions.checkNotNullFromComponent(this.appComponent.getSessionManager()));
            ActivityInjector.injectEnvironment(mfaWebViewActivity, Preconditions.checkNotNullFromComponent(this.appComponent.getEnvironment()));
            ActivityInjector.injectAnalytics(mfaWebViewActivity, Preconditions.checkNotNullFromComponent(this.appComponent.getAnalytics()));
            ActivityInjector.injectSessionStore(mfaWebViewActivity, Preconditions.checkNotNullFromComponent(this.appComponent.getSessionStore()));
            ActivityInjector.injectLifecycleHandler(mfaWebViewActivity, Preconditions.checkNotNullFromComponent(this.appComponent.getActivityLifecycleHandler()));
            ActivityInjector.injectIconProvider(mfaWebViewActivity, Preconditions.checkNotNullFromComponent(this.appComponent.getIconProvider()));
            ActivityInjector.injectDataStore(mfaWebViewActivity, Preconditions.checkNotNullFromComponent(this.appComponent.getDataStore()));
            return mfaWebViewActivity;
        }

        /**
         * Identical in order and sources to the close account method, apart from the target type.
         */
        private MfaOpenAccountDetailsActivity injectOpenAccountDetailsMembers(MfaOpenAccountDetailsActivity mfaOpenAccountDetailsActivity) {
            ActivityInjector.injectSessionManager(mfaOpenAccountDetailsActivity, Preconditions.checkNotNullFromComponent(this.appComponent.getSessionManager()));
            ActivityInjector.injectEnvironment(mfaOpenAccountDetailsActivity, Preconditions.checkNotNullFromComponent(this.appComponent.getEnvironment()));
            ActivityInjector.injectAnalytics(mfaOpenAccountDetailsActivity, Preconditions.checkNotNullFromComponent(this.appComponent.getAnalytics()));
            ActivityInjector.injectSessionStore(mfaOpenAccountDetailsActivity, Preconditions.checkNotNullFromComponent(this.appComponent.getSessionStore()));
            ActivityInjector.injectLifecycleHandler(mfaOpenAccountDetailsActivity, Preconditions.checkNotNullFromComponent(this.appComponent.getActivityLifecycleHandler()));
            ActivityInjector.injectIconProvider(mfaOpenAccountDetailsActivity, Preconditions.checkNotNullFromComponent(this.appComponent.getIconProvider()));
            ActivityInjector.injectDataStore(mfaOpenAccountDetailsActivity, Preconditions.checkNotNullFromComponent(this.appComponent.getDataStore()));
            MfaActivityMembersInjector.injectPresenter(mfaOpenAccountDetailsActivity, Preconditions.checkNotNullFromComponent(this.appComponent.getFlagService()));
            MfaActivityMembersInjector.injectViewModelFactory(mfaOpenAccountDetailsActivity, Preconditions.checkNotNullFromComponent(this.appComponent.getEventBus()));
            return mfaOpenAccountDetailsActivity;
        }

        /**
         * Same base-plus-two sequence as the close account method, for the ITT payment screen.
         */
        private MfaIttPaymentDetailsActivity injectIttPaymentDetailsMembers(MfaIttPaymentDetailsActivity mfaIttPaymentDetailsActivity) {
            ActivityInjector.injectSessionManager(mfaIttPaymentDetailsActivity, Preconditions.checkNotNullFromComponent(this.appComponent.getSessionManager()));
            ActivityInjector.injectEnvironment(mfaIttPaymentDetailsActivity, Preconditions.checkNotNullFromComponent(this.appComponent.getEnvironment()));
            ActivityInjector.injectAnalytics(mfaIttPaymentDetailsActivity, Preconditions.checkNotNullFromComponent(this.appComponent.getAnalytics()));
            ActivityInjector.injectSessionStore(mfaIttPaymentDetailsActivity, Preconditions.checkNotNullFromComponent(this.appComponent.getSessionStore()));
            ActivityInjector.injectLifecycleHandler(mfaIttPaymentDetailsActivity, Preconditions.checkNotNullFromComponent(this.appComponent.getActivityLifecycleHandler()));
            ActivityInjector.injectIconProvider(mfaIttPaymentDetailsActivity, Preconditions.checkNotNullFromComponent(this.appComponent.getIconProvider()));
            ActivityInjector.injectDataStore(mfaIttPaymentDetailsActivity, Preconditions.checkNotNullFromComponent(this.appComponent.getDataStore()));
            MfaActivityMembersInjector.injectPresenter(mfaIttPaymentDetailsActivity, Preconditions.checkNotNullFromComponent(this.appComponent.getFlagService()));
            MfaActivityMembersInjector.injectViewModelFactory(mfaIttPaymentDetailsActivity, Preconditions.checkNotNullFromComponent(this.appComponent.getEventBus()));
            return mfaIttPaymentDetailsActivity;
        }

        /**
         * Same base-plus-two sequence as the close account method, for the term deposit withdrawal
         * screen type.
         */
        private MfaTdPartialWithdrawalDetailsActivity injectTdPartialWithdrawalDetailsMembers(MfaTdPartialWithdrawalDetailsActivity mfaTdPartialWithdrawalDetailsActivity) {
            ActivityInjector.injectSessionManager(mfaTdPartialWithdrawalDetailsActivity, Preconditions.checkNotNullFromComponent(this.appComponent.getSessionManager()));
            ActivityInjector.injectEnvironment(mfaTdPartialWithdrawalDetailsActivity, Preconditions.checkNotNullFromComponent(this.appComponent.getEnvironment()));
            ActivityInjector.injectAnalytics(mfaTdPartialWithdrawalDetailsActivity, Preconditions.checkNotNullFromComponent(this.appComponent.getAnalytics()));
            ActivityInjector.injectSessionStore(mfaTdPartialWithdrawalDetailsActivity, Preconditions.checkNotNullFromComponent(this.appComponent.getSessionStore()));
            ActivityInjector.injectLifecycleHandler(mfaTdPartialWithdrawalDetailsActivity, Preconditions.checkNotNullFromComponent(this.appComponent.getActivityLifecycleHandler()));
            ActivityInjector.injectIconProvider(mfaTdPartialWithdrawalDetailsActivity, Preconditions.checkNotNullFromComponent(this.appComponent.getIconProvider()));
            ActivityInjector.injectDataStore(mfaTdPartialWithdrawalDetailsActivity, Preconditions.checkNotNullFromComponent(this.appComponent.getDataStore()));
            MfaActivityMembersInjector.injectPresenter(mfaTdPartialWithdrawalDetailsActivity, Preconditions.checkNotNullFromComponent(this.appComponent.getFlagService()));
            MfaActivityMembersInjector.injectViewModelFactory(mfaTdPartialWithdrawalDetailsActivity, Preconditions.checkNotNullFromComponent(this.appComponent.getEventBus()));
            return mfaTdPartialWithdrawalDetailsActivity;
        }

        /**
         * Same base-plus-two sequence as the close account method, for the group payment screen.
         */
        private MfaGroupPaymentDetailsActivity injectGroupPaymentDetailsMembers(MfaGroupPaymentDetailsActivity mfaGroupPaymentDetailsActivity) {
            ActivityInjector.injectSessionManager(mfaGroupPaymentDetailsActivity, Preconditions.checkNotNullFromComponent(this.appComponent.getSessionManager()));
            ActivityInjector.injectEnvironment(mfaGroupPaymentDetailsActivity, Preconditions.checkNotNullFromComponent(this.appComponent.getEnvironment()));
            ActivityInjector.injectAnalytics(mfaGroupPaymentDetailsActivity, Preconditions.checkNotNullFromComponent(this.appComponent.getAnalytics()));
            ActivityInjector.injectSessionStore(mfaGroupPaymentDetailsActivity, Preconditions.checkNotNullFromComponent(this.appComponent.getSessionStore()));
            ActivityInjector.injectLifecycleHandler(mfaGroupPaymentDetailsActivity, Preconditions.checkNotNullFromComponent(this.appComponent.getActivityLifecycleHandler()));
            ActivityInjector.injectIconProvider(mfaGroupPaymentDetailsActivity, Preconditions.checkNotNullFromComponent(this.appComponent.getIconProvider()));
            ActivityInjector.injectDataStore(mfaGroupPaymentDetailsActivity, Preconditions.checkNotNullFromComponent(this.appComponent.getDataStore()));
            MfaActivityMembersInjector.injectPresenter(mfaGroupPaymentDetailsActivity, Preconditions.checkNotNullFromComponent(this.appComponent.getFlagService()));
            MfaActivityMembersInjector.injectViewModelFactory(mfaGroupPaymentDetailsActivity, Preconditions.checkNotNullFromComponent(this.appComponent.getEventBus()));
            return mfaGroupPaymentDetailsActivity;
        }

        /**
         * Same base-plus-two sequence as the close account method, and the last of the seven
         * methods that set the MfaActivityMembersInjector pair.
         */
        private MfaBankChequeDetailsActivity injectBankChequeDetailsMembers(MfaBankChequeDetailsActivity mfaBankChequeDetailsActivity) {
            ActivityInjector.injectSessionManager(mfaBankChequeDetailsActivity, Preconditions.checkNotNullFromComponent(this.appComponent.getSessionManager()));
            ActivityInjector.injectEnvironment(mfaBankChequeDetailsActivity, Preconditions.checkNotNullFromComponent(this.appComponent.getEnvironment()));
            ActivityInjector.injectAnalytics(mfaBankChequeDetailsActivity, Preconditions.checkNotNullFromComponent(this.appComponent.getAnalytics()));
            ActivityInjector.injectSessionStore(mfaBankChequeDetailsActivity, Preconditions.checkNotNullFromComponent(this.appComponent.getSessionStore()));
            ActivityInjector.injectLifecycleHandler(mfaBankChequeDetailsActivity, Preconditions.checkNotNullFromComponent(this.appComponent.getActivityLifecycleHandler()));
            ActivityInjector.injectIconProvider(mfaBankChequeDetailsActivity, Preconditions.checkNotNullFromComponent(this.appComponent.getIconProvider()));
            ActivityInjector.injectDataStore(mfaBankChequeDetailsActivity, Preconditions.checkNotNullFromComponent(this.appComponent.getDataStore()));
            MfaActivityMembersInjector.injectPresenter(mfaBankChequeDetailsActivity, Preconditions.checkNotNullFromComponent(this.appComponent.getFlagService()));
            MfaActivityMembersInjector.injectViewModelFactory(mfaBankChequeDetailsActivity, Preconditions.checkNotNullFromComponent(this.appComponent.getEventBus()));
            return mfaBankChequeDetailsActivity;
        }

        /**
         * Wraps the shared viewModelProvider in DoubleCheck.lazy. The view model is built from
         * the five providers assigned in initialize.
         */
        private ActivityViewModelFactory<MfaFileDetailsViewModel> fileDetailsViewModelFactory() {
            // DoubleCheck.lazy caches the first value it gets from viewModelProvider, so one
            // factory yields at most one view model, made on first request. Because each call
            // makes a new Lazy, two file details screens injected one after the other do not share
            // that cached instance.
            return new ActivityViewModelFactory<>(DoubleCheck.lazy(this.viewModelProvider));
        }

        /**
         * Each nested provider is static and keeps only the application component, with no
         * reference to the enclosing implementation. Its get asks the component on every call and
         * caches nothing, and a null result becomes a NullPointerException from
         * checkNotNullFromComponent.
         */
        private static final class ResourceProviderProvider implements Provider<ResourceProvider> {
            private final ApplicationComponent appComponent;

            ResourceProviderProvider(ApplicationComponent applicationComponent) {
                this.appComponent = applicationComponent;
            }

            @Override
            public ResourceProvider get() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.getEncryptionUtils());
            }
        }

        /**
         * Same shape as ResourceProviderProvider; supplies the AnalyticsTracker argument of the
         * view model factory.
         */
        private static final class AnalyticsTrackerProvider implements Provider<AnalyticsTracker> {
            private final ApplicationComponent appComponent;

            AnalyticsTrackerProvider(ApplicationComponent applicationComponent) {
                this.appComponent = applicationComponent;
            }

            @Override
            public AnalyticsTracker get() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.getAnalytics());
            }
        }

        /**
         * Same shape as ResourceProviderProvider; supplies the TimeSource argument of the view
         * model factory.
         */
        private static final class TimeSourceProvider implements Provider<TimeSource> {
            private final ApplicationComponent appComponent;

            TimeSourceProvider(ApplicationComponent applicationComponent) {
                this.appComponent = applicationComponent;
            }

            @Override
            public TimeSource get() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.getFlagService());
            }
        }

        /**
         * Same shape as ResourceProviderProvider; supplies the MfaApi argument, which is the first
         * argument given to the view model factory.
         */
        private static final class MfaApiProvider implements Provider<MfaApi> {
            private final ApplicationComponent appComponent;

            MfaApiProvider(ApplicationComponent applicationComponent) {
                this.appComponent = applicationComponent;
            }

            @Override
            public MfaApi get() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.getNetworkClient());
            }
        }

        /**
         * Same shape as ResourceProviderProvider; supplies the MfaLogger argument of the view
         * model factory.
         */
        private static final class MfaLoggerProvider implements Provider<MfaLogger> {
            private final ApplicationComponent appComponent;

            MfaLoggerProvider(ApplicationComponent applicationComponent) {
                this.appComponent = applicationComponent;
            }

            @Override
            public MfaLogger get() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.getEventBus());
            }
        }
    }
}
