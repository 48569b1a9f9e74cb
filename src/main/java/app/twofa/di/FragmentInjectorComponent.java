/*
 * Injects an AuthenticatorLoadingFragment with an MfaBasePresenter and a LottieHelper. Builder
 * requires a TwoFaRouteFactory module and an ApplicationComponent, and build() returns a
 * PushFragmentInjector. Nothing is cached: each inject() calls MfaBasePresenterFactory.create with
 * the module and four values read from the component at that moment.
 */
package app.twofa.di;

import app.di6.ApplicationComponent;
import app.twofa.view.AuthenticatorLoadingFragmentInjector;
import app.twofa2.MfaBasePresenter;
import au.com.valrevan.authenticator.twofa.view.fragment.AuthenticatorLoadingFragment;
import dagger.internal.Preconditions;
import twofa.flow.MfaBasePresenterFactory;
import twofa.flow.TwoFaRouteFactory;

public final class FragmentInjectorComponent {

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private TwoFaRouteFactory module;

        private ApplicationComponent dependencies;

        private Builder() {
        }

        public Builder setModule(final TwoFaRouteFactory module) {
            // A null module throws NullPointerException immediately.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setDependencies(final ApplicationComponent dependencies) {
            this.dependencies = Preconditions.checkNotNull(dependencies);
            return this;
        }

        public PushFragmentInjector build() {
            // The module is checked first, so with both fields missing the IllegalStateException
            // names TwoFaRouteFactory.
            Preconditions.checkBuilderRequirement(module, TwoFaRouteFactory.class);
            Preconditions.checkBuilderRequirement(dependencies, ApplicationComponent.class);
            return new Impl(module, dependencies);
        }
    }

    private static final class Impl implements PushFragmentInjector {

        private final Impl self = this;

        private final TwoFaRouteFactory module;

        private final ApplicationComponent dependencies;

        private Impl(final TwoFaRouteFactory module, final ApplicationComponent dependencies) {

            this.module = module;
            this.dependencies = dependencies;
        }

        /**
         * Reads the scheduler, network client, secure storage and analytics in that order, and the
         * first null throws NullPointerException before the factory is called.
         */
        private MfaBasePresenter providePresenter() {
            return MfaBasePresenterFactory.create(this.module,
                    Preconditions.checkNotNullFromComponent(dependencies.getUiScheduler()),
                    Preconditions.checkNotNullFromComponent(dependencies.getNetworkClient()),
                    Preconditions.checkNotNullFromComponent(dependencies.getSecureStorage()),
                    Preconditions.checkNotNullFromComponent(dependencies.getAnalytics()));
        }

        private AuthenticatorLoadingFragment injectFragment(final AuthenticatorLoadingFragment
                                                                    fragment) {
            // The presenter is set before the LottieHelper, so a null LottieHelper leaves only the
            // presenter injected.
            AuthenticatorLoadingFragmentInjector.injectPresenter(fragment, providePresenter());
            AuthenticatorLoadingFragmentInjector.injectLottieHelper(fragment,
                    Preconditions.checkNotNullFromComponent(dependencies.getLottieHelper()));
            return fragment;
        }

        @Override
        public void inject(final AuthenticatorLoadingFragment fragment) {
            injectFragment(fragment);
        }
    }
}
