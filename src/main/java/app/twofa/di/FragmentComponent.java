/*
 * Injects three tutorial fragments, StartTutorialFragment, AuthTutorialFragment and
 * MacIdPlusFragment, from one ApplicationComponent plus a PlatformModule and an
 * AuthTutorialPresenterProvider. Builder only requires the component: build() fills either module
 * with a new instance when it is missing, and no setter exists for PlatformModule. The start and
 * MacIdPlus fragments each get a new ActivityViewModelFactory around a DoubleCheck lazy, so their
 * view-models are made on first use. The start fragment also gets an MfaNotifier from
 * ServiceBindingFactory. AuthTutorialFragment gets a presenter built directly through
 * PresenterFactory.providePresenter from values read out of the component at injection time.
 */
package app.twofa.di;

import analytics2.AnalyticsTracker;
import app.authenticator.twofa.StartTutorialViewModel;
import app.authenticator.twofa.StartTutorialViewModelFactory;
import app.authenticator.twofa.TwoFaToggleViewModel;
import app.authenticator.twofa.TwoFaToggleViewModelFactory;
import app.devicehealth.DeviceHealthProvider;
import app.di5.PlatformModule;
import app.di5.ServiceBindingFactory;
import app.di6.ApplicationComponent;
import app.mfa4.MfaNotifier;
import app.tutorial.AuthTutorialPresenter;
import au.com.valrevan.authenticator.twofa.view.fragment.AuthTutorialFragment;
import au.com.valrevan.authenticator.twofa.view.fragment.MacIdPlusFragment;
import au.com.valrevan.authenticator.twofa.view.fragment.StartTutorialFragment;
import au.com.valrevan.utils.ActivityViewModelFactory;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import tutorial.AuthTutorialFragmentInjector;
import tutorial.MacIdPlusFragmentInjector;
import tutorial.StartTutorialFragmentInjector;

public final class FragmentComponent {

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {

        /**
         * No setter assigns this field, so build() always replaces the null with a new
         * PlatformModule.
         */
        private PlatformModule appModule;

        /**
         * Optional; when it is left unset, build() creates a default instance.
         */
        private AuthTutorialPresenterProvider factoryModule;

        private ApplicationComponent dependencies;

        private Builder() {
        }

        public Builder setFactoryModule(AuthTutorialPresenterProvider factoryModule) {
            // A null module throws NullPointerException; leaving the setter uncalled is the way to
            // get the default.
            this.factoryModule = Preconditions.checkNotNull(factoryModule);
            return this;
        }

        public Builder setDependencies(final ApplicationComponent dependencies) {
            this.dependencies = Preconditions.checkNotNull(dependencies);
            return this;
        }

        public FragmentsInjector build() {
            // Defaults are filled before the dependency check, so a builder with only
            // setDependencies called still builds.
            if (appModule == null) {
                this.appModule = new PlatformModule();
            }
            if (factoryModule == null) {
                this.factoryModule = new AuthTutorialPresenterProvider();
            }
            // The component has no default, unlike the modules, and a missing one throws
            // IllegalStateException.
            Preconditions.checkBuilderRequirement(dependencies, ApplicationComponent.class);
            return new Impl(appModule, factoryModule, dependencies);
        }
    }

    private static final class Impl implements FragmentsInjector {

        private final Impl self = this;

        /**
         * Adapter reading getAnalytics() on every get(); it feeds the start-tutorial view-model.
         */
        private Provider<AnalyticsTracker> analyticsTrackerProvider;

        private final ApplicationComponent dependencies;

        private final PlatformModule appModule;

        private final AuthTutorialPresenterProvider factoryModule;

        private Provider<DeviceHealthProvider> deviceHealthProviderProvider;

        /**
         * Provider of StartTutorialViewModel, which each StartTutorialFragment reaches through its
         * own Lazy wrapper.
         */
        private Provider<StartTutorialViewModel> presenterProvider;

        private Impl(final PlatformModule appModule, final AuthTutorialPresenterProvider factoryModule, final ApplicationComponent
                dependencies) {

            this.appModule = appModule;
            this.dependencies = dependencies;
            this.factoryModule = factoryModule;
            // Only the start-tutorial chain is prepared ahead of time; the objects for the other
            // two fragments are built during each injection.
            initProviders(appModule, factoryModule, dependencies);
        }

        /**
         * Builds a new AuthTutorialPresenter on each call. Slots are filled by type:
         * getNavigationHelper() supplies the AuthenticatorLocationSource, getTutorialPopUpRepository() the
         * TutorialPopUpRepository, getAuthProvider() the UserAccountRepository and
         * getAccountRepository() the AuthService.
         */
        private AuthTutorialPresenter providePresenter() {
            // Every argument passes checkNotNullFromComponent before the module runs, and
            // PresenterFactory then checks the module's result with checkNotNullFromProvides, so a
            // null presenter also throws here.
            return PresenterFactory.providePresenter(this.factoryModule,
                    Preconditions.checkNotNullFromComponent(dependencies.getAnalytics()),
                    Preconditions.checkNotNullFromComponent(dependencies.getContext()),
                    Preconditions.checkNotNullFromComponent(dependencies.getUiScheduler()),
                    Preconditions.checkNotNullFromComponent(dependencies.getNavigationHelper()),
                    Preconditions.checkNotNullFromComponent(dependencies.getTutorialPopUpRepository()),
                    Preconditions.checkNotNullFromComponent(dependencies.getAuthProvider()),
                    Preconditions.checkNotNullFromComponent(dependencies.getAccountRepository()));
        }

        /**
         * Calls ServiceBindingFactory with appModule and the context on every injection; a null
         * context throws NullPointerException first.
         */
        private MfaNotifier provideView() {
            return ServiceBindingFactory.provideServiceBinding(this.appModule,
                    Preconditions.checkNotNullFromComponent(dependencies.getContext()));
        }

        /**
         * The analytics and device-health adapters must be assigned before
         * StartTutorialViewModelFactory.create receives them.
         */
        private void initProviders(final PlatformModule appModule,
                                   final AuthTutorialPresenterProvider authTutorialPresenterProvider, final ApplicationComponent
                                           dependencies) {

            this.analyticsTrackerProvider = new AnalyticsTrackerProvider(dependencies);

            this.deviceHealthProviderProvider = new DeviceHealthProviderProvider(dependencies);

            this.presenterProvider = StartTutorialViewModelFactory.create(analyticsTrackerProvider, deviceHealthProviderProvider);
        }

        /**
         * Sets the view-model factory first and then the notifier; each injection creates its own
         * factory object.
         */
        private StartTutorialFragment injectStartTutorialFragment(StartTutorialFragment fragment) {
            StartTutorialFragmentInjector.injectViewModelFactory(fragment, createPresenterProviderLazy());
            StartTutorialFragmentInjector.injectNotificationLauncher(fragment, provideView());
            return fragment;
        }

        private AuthTutorialFragment injectAuthTutorialFragment(AuthTutorialFragment fragment) {
            // A new presenter request is made for each AuthTutorialFragment, with no sharing
            // between fragments.
            AuthTutorialFragmentInjector.injectPresenter(fragment, providePresenter());
            return fragment;
        }

        private MacIdPlusFragment injectMacIdPlusFragment(MacIdPlusFragment fragment) {
            // Sets the toggle view-model factory, then analytics read from the component, which
            // throws NullPointerException if null.
            MacIdPlusFragmentInjector.injectViewModelFactory(fragment, createPresenterLazy());
            MacIdPlusFragmentInjector.injectAnalytics(fragment, Preconditions.checkNotNullFromComponent(dependencies.getAnalytics()));
            return fragment;
        }

        /**
         * DoubleCheck.lazy defers presenterProvider.get() until the Lazy is first asked and
         * returns that same view-model afterwards. Because a new Lazy is made per call, two
         * fragments each trigger their own presenterProvider.get().
         */
        private ActivityViewModelFactory<StartTutorialViewModel> createPresenterProviderLazy() {
            return new ActivityViewModelFactory<>(DoubleCheck.lazy(presenterProvider));
        }

        private ActivityViewModelFactory<TwoFaToggleViewModel> createPresenterLazy() {
            // TwoFaToggleViewModelFactory.create() takes no arguments, so nothing from the
            // component is passed into this view-model.
            return new ActivityViewModelFactory<>(DoubleCheck.lazy(TwoFaToggleViewModelFactory.create()));
        }

        @Override
        public void inject(final StartTutorialFragment fragment) {
            injectStartTutorialFragment(fragment);
        }

        @Override
        public void inject(final AuthTutorialFragment fragment) {
            injectAuthTutorialFragment(fragment);
        }

        @Override
        public void inject(final MacIdPlusFragment fragment) {
            injectMacIdPlusFragment(fragment);
        }

        private static final class AnalyticsTrackerProvider implements Provider<AnalyticsTracker> {

            private final ApplicationComponent dependencies;

            AnalyticsTrackerProvider(final ApplicationComponent dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public AnalyticsTracker get() {
                // A null analytics tracker throws NullPointerException at the moment the
                // view-model is built.
                return Preconditions.checkNotNullFromComponent(dependencies.getAnalytics());
            }
        }

        private static final class DeviceHealthProviderProvider implements Provider<DeviceHealthProvider> {

            private final ApplicationComponent dependencies;

            DeviceHealthProviderProvider(final ApplicationComponent dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public DeviceHealthProvider get() {
                // The DeviceHealthProvider comes from dependencies.getDeviceHealthProvider().
                return Preconditions.checkNotNullFromComponent(dependencies.getDeviceHealthProvider());
            }
        }
    }
}
