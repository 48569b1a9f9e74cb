/*
 * Injects a SeedRegistrationFragment with a view-model factory and a feature-flag manager, taking
 * every object from an ApplicationComponent. A caller passes the component to
 * Builder.setDependencies and calls build(), which returns a DeviceFragmentInjector whose inject()
 * fills the fragment. The Impl constructor builds a chain of providers once. Five small adapters
 * each call one getter of the component on every get(), those adapters feed
 * SeedRegistrationViewModelFactory, and ViewModelFactory wraps the result, memoized by
 * DoubleCheck. Every fragment injected through one Impl therefore receives the same
 * ActivityViewModelFactory object.
 */
package app.twofa.di;

import app.auth3.AuthService;
import app.authenticator.twofa.SeedRegistrationViewModel;
import app.authenticator.twofa.SeedRegistrationViewModelFactory;
import app.devicehealth.DeviceHealthProvider;
import app.di6.ApplicationComponent;
import app.mfa.repository.OtpSource;
import app.mfa.repository.SeedProvider;
import app.useraccount.UserAccountRepository;
import au.com.valrevan.authenticator.twofa.view.fragment.SeedRegistrationFragment;
import au.com.valrevan.utils.ActivityViewModelFactory;
import au.com.valrevan.utils.ViewModelFactory;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import tutorial.SeedRegistrationFragmentInjector;

public final class ActivityFragmentComponent {

    /**
     * Returns a new Builder on each call, so settings made on one builder never leak into another.
     */
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {

        /**
         * Stays null until setDependencies is called, and build() refuses to proceed while it is
         * null.
         */
        private ApplicationComponent dependencies;

        private Builder() {
        }

        public Builder setDependencies(final ApplicationComponent dependencies) {
            // A null argument throws NullPointerException here, so build() can only fail on this
            // field when setDependencies was never called.
            this.dependencies = Preconditions.checkNotNull(dependencies);
            return this;
        }

        public DeviceFragmentInjector build() {
            // Throws IllegalStateException naming ApplicationComponent if the component was not
            // set, before any provider is created.
            Preconditions.checkBuilderRequirement(dependencies, ApplicationComponent.class);
            // Each build() produces a separate Impl, and each Impl has its own memoized view-model
            // factory.
            return new Impl(dependencies);
        }
    }

    private static final class Impl implements DeviceFragmentInjector {
        private final Impl self = this;

        /**
         * Adapter that calls getSearchRepository() on every get() and caches nothing itself.
         */
        private Provider<SeedProvider> seedProviderProvider;

        private Provider<OtpSource> otpSourceProvider;

        private Provider<UserAccountRepository> userAccountRepositoryProvider;

        private Provider<DeviceHealthProvider> deviceHealthProviderProvider;

        private Provider<AuthService> authServiceProvider;

        private final ApplicationComponent dependencies;

        /**
         * Result of SeedRegistrationViewModelFactory.create over the five adapters; this class
         * adds no memoization to it.
         */
        private Provider<SeedRegistrationViewModel> presenterProvider;

        /**
         * DoubleCheck makes the first get() create the ActivityViewModelFactory and every later
         * get() return that same object, using a lock if threads race.
         */
        private Provider<ActivityViewModelFactory<SeedRegistrationViewModel>> presenterFactoryProvider;

        private Impl(final ApplicationComponent dependencies) {

            this.dependencies = dependencies;
            // The providers are assigned in the constructor, so inject() never sees a null
            // provider field.
            initProviders(dependencies);
        }

        /**
         * Order matters: the five adapters must exist before
         * SeedRegistrationViewModelFactory.create receives them, and presenterProvider must be set
         * before ViewModelFactory.create wraps it.
         */
        private void initProviders(final ApplicationComponent dependencies) {

            this.seedProviderProvider = new SeedProviderProvider(dependencies);

            this.otpSourceProvider = new OtpSourceProvider(dependencies);

            this.userAccountRepositoryProvider = new UserAccountRepositoryProvider(dependencies);

            this.deviceHealthProviderProvider = new DeviceHealthProviderProvider(dependencies);

            this.authServiceProvider = new AuthServiceProvider(dependencies);

            this.presenterProvider = SeedRegistrationViewModelFactory.create(seedProviderProvider,
                    otpSourceProvider,
                    userAccountRepositoryProvider,
                    deviceHealthProviderProvider,
                    authServiceProvider);
            this.presenterFactoryProvider = DoubleCheck.provider(ViewModelFactory
                    .create(presenterProvider));
        }

        /**
         * Sets two members in a fixed order and returns the same fragment. The view-model factory
         * is the shared memoized one, while the feature-flag manager is read from the component on
         * every call, and a null from that getter throws NullPointerException after the first
         * member is already set.
         */
        private SeedRegistrationFragment injectFragment(final SeedRegistrationFragment fragment) {
            SeedRegistrationFragmentInjector.injectSeedRegistrationViewModelFactory(fragment,
                    presenterFactoryProvider.get());
            SeedRegistrationFragmentInjector.injectFeatureFlagManager(fragment,
                    Preconditions.checkNotNullFromComponent(dependencies.getFeatureFlagManager()));
            return fragment;
        }

        @Override
        public void inject(final SeedRegistrationFragment fragment) {
            // The fragment is changed in place, so the value returned by injectFragment is not
            // needed here.
            injectFragment(fragment);
        }

        /**
         * Supplies the SeedProvider by reading getSearchRepository() from the component.
         */
        private static final class SeedProviderProvider implements Provider<SeedProvider> {

            private final ApplicationComponent dependencies;

            SeedProviderProvider(final ApplicationComponent dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public SeedProvider get() {
                // A null from the component throws NullPointerException when the view-model chain
                // asks for it, not at build() time.
                return Preconditions.checkNotNullFromComponent(dependencies.getSearchRepository());
            }
        }

        /**
         * Supplies the OtpSource by reading getApiClient().
         */
        private static final class OtpSourceProvider implements Provider<OtpSource> {

            private final ApplicationComponent dependencies;

            OtpSourceProvider(final ApplicationComponent dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public OtpSource get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getApiClient());
            }
        }

        /**
         * Supplies the UserAccountRepository by reading getAuthProvider().
         */
        private static final class UserAccountRepositoryProvider implements Provider<UserAccountRepository> {

            private final ApplicationComponent dependencies;

            UserAccountRepositoryProvider(final ApplicationComponent dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public UserAccountRepository get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getAuthProvider());
            }
        }

        /**
         * Supplies the DeviceHealthProvider from the component's getter of the same name, read on
         * each get().
         */
        private static final class DeviceHealthProviderProvider implements Provider<DeviceHealthProvider> {

            private final ApplicationComponent dependencies;

            DeviceHealthProviderProvider(final ApplicationComponent dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public DeviceHealthProvider get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getDeviceHealthProvider());
            }
        }

        /**
         * Supplies the AuthService by reading getAccountRepository().
         */
        private static final class AuthServiceProvider implements Provider<AuthService> {

            private final ApplicationComponent dependencies;

            AuthServiceProvider(final ApplicationComponent dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public AuthService get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getAccountRepository());
            }
        }
    }
}
