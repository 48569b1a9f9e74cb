/*
 * Injects an AuthenticatorSetupTwoFaFragment with three things: a TwoFaPresenterBase, an
 * ActivityViewModelFactory for AuthenticatorSetupTwoFaViewModel, and the feature-flag manager.
 * Builder needs a TwoFaStatusFlowFactory module and an ApplicationComponent, and build() returns a
 * PinFragmentInjector. The view-model chain is set up once in the constructor and memoized with
 * DoubleCheck, so all fragments injected through one Impl share the factory object. The presenter,
 * by contrast, is requested from TwoFaPresenterFactory.create on every injection, using five
 * values read from the component.
 */
package app.twofa.di;

import app.auth3.AuthService;
import app.authenticator.twofa.AuthenticatorSetupTwoFaViewModel;
import app.authenticator.twofa.AuthenticatorSetupTwoFaViewModelFactory;
import app.di6.ApplicationComponent;
import app.twofa2.TwoFaPresenterBase;
import app.twofa.view.AuthenticatorSetupTwoFaPresenterInjector;
import app.useraccount.UserAccountRepository;
import au.com.valrevan.authenticator.twofa.view.fragment.AuthenticatorSetupTwoFaFragment;
import au.com.valrevan.utils.ActivityViewModelFactory;
import au.com.valrevan.utils.ViewModelFactory;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import tutorial.AuthenticatorSetupTwoFaFragmentInjector;
import twofa.flow.TwoFaPresenterFactory;
import twofa.flow.TwoFaStatusFlowFactory;

public final class FragmentDComponent {

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {

        private TwoFaStatusFlowFactory module;

        private ApplicationComponent dependencies;

        private Builder() {
        }

        public Builder setModule(final TwoFaStatusFlowFactory module) {
            // A null module throws NullPointerException immediately.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setDependencies(final ApplicationComponent dependencies) {
            this.dependencies = Preconditions.checkNotNull(dependencies);
            return this;
        }

        public PinFragmentInjector build() {
            // The module is checked before the component, so when both are missing the error names
            // TwoFaStatusFlowFactory.
            Preconditions.checkBuilderRequirement(module, TwoFaStatusFlowFactory.class);
            Preconditions.checkBuilderRequirement(dependencies, ApplicationComponent.class);
            return new Impl(module, dependencies);
        }
    }

    private static final class Impl implements PinFragmentInjector {

        private final Impl self = this;

        private final TwoFaStatusFlowFactory module;

        private final ApplicationComponent dependencies;

        /**
         * Adapter that yields the UserAccountRepository from getAuthProvider().
         */
        private Provider<UserAccountRepository> userAccountRepositoryProvider;

        /**
         * Adapter that yields the AuthService from getAccountRepository().
         */
        private Provider<AuthService> authServiceProvider;

        private Provider<AuthenticatorSetupTwoFaViewModel> presenterProvider;

        /**
         * Memoized by DoubleCheck: the first get() creates the factory and later calls return the
         * same one.
         */
        private Provider<ActivityViewModelFactory<AuthenticatorSetupTwoFaViewModel>> presenterFactoryProvider;

        private Impl(final TwoFaStatusFlowFactory module, final ApplicationComponent dependencies) {

            this.module = module;
            this.dependencies = dependencies;
            initProviders(module, dependencies);
        }

        /**
         * The two adapters must be created before AuthenticatorSetupTwoFaViewModelFactory.create
         * consumes them, and that provider must exist before the DoubleCheck wrapper is built.
         */
        private void initProviders(final TwoFaStatusFlowFactory factoryModule, final ApplicationComponent dependencies) {

            this.userAccountRepositoryProvider = new UserAccountRepositoryProvider(dependencies);

            this.authServiceProvider = new AuthServiceProvider(dependencies);

            this.presenterProvider = AuthenticatorSetupTwoFaViewModelFactory.create(userAccountRepositoryProvider,
                    authServiceProvider);
            this.presenterFactoryProvider = DoubleCheck.provider(ViewModelFactory
                    .create(presenterProvider));
        }

        /**
         * Arguments are read in the order scheduler, secure storage, secure token store, account
         * repository, analytics. Any null throws NullPointerException before
         * TwoFaPresenterFactory.create runs, and the getters after it are not called.
         */
        private TwoFaPresenterBase providePresenter() {
            return TwoFaPresenterFactory.create(this.module,
                    Preconditions.checkNotNullFromComponent(dependencies.getUiScheduler()),
                    Preconditions.checkNotNullFromComponent(dependencies.getSecureStorage()),
                    Preconditions.checkNotNullFromComponent(dependencies.getSecureTokenStore()),
                    Preconditions.checkNotNullFromComponent(dependencies.getAccountRepository()),
                    Preconditions.checkNotNullFromComponent(dependencies.getAnalytics()));
        }

        /**
         * Injects the presenter, then the view-model factory, then the flags; a failure in a later
         * step leaves the earlier members set.
         */
        private AuthenticatorSetupTwoFaFragment injectFragment(final
                                                               AuthenticatorSetupTwoFaFragment
                                                                       fragment) {
            AuthenticatorSetupTwoFaPresenterInjector.injectPresenter(fragment, providePresenter());
            AuthenticatorSetupTwoFaFragmentInjector.injectAuthSetupTwoFaViewModelFactory(fragment,
                    presenterFactoryProvider.get());
            AuthenticatorSetupTwoFaFragmentInjector.injectFeatureFlagManager(fragment,
                    Preconditions.checkNotNullFromComponent(dependencies.getFeatureFlagManager()));
            return fragment;
        }

        @Override
        public void inject(final AuthenticatorSetupTwoFaFragment fragment) {
            injectFragment(fragment);
        }

        private static final class UserAccountRepositoryProvider implements Provider<UserAccountRepository> {

            private final ApplicationComponent dependencies;

            UserAccountRepositoryProvider(final ApplicationComponent dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public UserAccountRepository get() {
                // A null from getAuthProvider() throws NullPointerException when the view-model is
                // first built.
                return Preconditions.checkNotNullFromComponent(dependencies.getAuthProvider());
            }
        }

        private static final class AuthServiceProvider implements Provider<AuthService> {

            private final ApplicationComponent dependencies;

            AuthServiceProvider(final ApplicationComponent dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public AuthService get() {
                // A null from getAccountRepository() throws NullPointerException when the
                // view-model is first built.
                return Preconditions.checkNotNullFromComponent(dependencies.getAccountRepository());
            }
        }
    }
}
