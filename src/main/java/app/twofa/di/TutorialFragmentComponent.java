/*
 * Injects a GetSeedFragment with an AccountSelectionPresenter built through
 * TutorialPresenterFactory.provideTutorialPresenter, which in turn calls a
 * DeviceHealthPresenterProvider module. Builder requires that module and an ApplicationComponent,
 * and build() returns a SettingsFragmentInjector. On each injection, eleven values are read from
 * the component, checked for null one by one, and passed by position. As a result, every fragment
 * triggers its own presenter construction.
 */
package app.twofa.di;

import app.di6.ApplicationComponent;
import app.tutorial.AccountSelectionPresenter;
import au.com.valrevan.authenticator.twofa.view.fragment.GetSeedFragment;
import dagger.internal.Preconditions;
import tutorial.GetSeedFragmentInjector;

public final class TutorialFragmentComponent {

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {

        private DeviceHealthPresenterProvider tutorialModule;

        private ApplicationComponent dependencies;

        private Builder() {
        }

        public Builder setTutorialModule(final DeviceHealthPresenterProvider tutorialModule) {
            // A null module throws NullPointerException here.
            this.tutorialModule = Preconditions.checkNotNull(tutorialModule);
            return this;
        }

        public Builder setDependencies(final ApplicationComponent dependencies) {
            this.dependencies = Preconditions.checkNotNull(dependencies);
            return this;
        }

        public SettingsFragmentInjector build() {
            // The module is checked first, so with both fields missing the IllegalStateException
            // names DeviceHealthPresenterProvider.
            Preconditions.checkBuilderRequirement(tutorialModule, DeviceHealthPresenterProvider.class);
            Preconditions.checkBuilderRequirement(dependencies, ApplicationComponent.class);
            return new Impl(tutorialModule, dependencies);
        }
    }

    private static final class Impl implements SettingsFragmentInjector {

        private final Impl self = this;

        private final DeviceHealthPresenterProvider tutorialModule;

        private final ApplicationComponent dependencies;

        private Impl(final DeviceHealthPresenterProvider tutorialModule, final ApplicationComponent dependencies) {

            this.tutorialModule = tutorialModule;
            this.dependencies = dependencies;
        }

        /**
         * Builds a new AccountSelectionPresenter on each injection. Slots are filled by type:
         * getAuthProvider() gives the UserAccountRepository, getAccountRepository() the
         * AuthService, getPushNotificationProvider() the PushRegistrationService,
         * getDeviceHealthProvider() the DeviceHealthProvider, getAppEnvironment() the DeviceId, getEncryptionUtils() the
         * ResourceProvider and getSecureTokenStore() the TokenProvider.
         */
        private AccountSelectionPresenter providePresenter() {
            // The remaining slots are filled from getAnalytics(), getUiScheduler(),
            // getLottieHelper() and getDeviceRepository(), giving the AnalyticsTracker, Scheduler,
            // LottieHelper and DeviceManagementRepository. Checks run in argument order, so the
            // first getter that returns null throws before the later getters are called, and a
            // null presenter from the module also throws.
            return TutorialPresenterFactory.provideTutorialPresenter(this.tutorialModule,
                    Preconditions.checkNotNullFromComponent(dependencies.getAnalytics()),
                    Preconditions.checkNotNullFromComponent(dependencies.getUiScheduler()),
                    Preconditions.checkNotNullFromComponent(dependencies.getAuthProvider()),
                    Preconditions.checkNotNullFromComponent(dependencies.getAccountRepository()),
                    Preconditions.checkNotNullFromComponent(dependencies.getPushNotificationProvider()),
                    Preconditions.checkNotNullFromComponent(dependencies.getLottieHelper()),
                    Preconditions.checkNotNullFromComponent(dependencies.getDeviceHealthProvider()),
                    Preconditions.checkNotNullFromComponent(dependencies.getDeviceRepository()),
                    Preconditions.checkNotNullFromComponent(dependencies.getAppEnvironment()),
                    Preconditions.checkNotNullFromComponent(dependencies.getEncryptionUtils()),
                    Preconditions.checkNotNullFromComponent(dependencies.getSecureTokenStore()));
        }

        private GetSeedFragment injectFragment(final GetSeedFragment fragment) {
            // The presenter is the only member this component sets on the fragment.
            GetSeedFragmentInjector.injectPresenter(fragment, providePresenter());
            return fragment;
        }

        @Override
        public void inject(final GetSeedFragment fragment) {
            injectFragment(fragment);
        }
    }
}
