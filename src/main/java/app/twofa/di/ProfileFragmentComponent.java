/*
 * Injects a RegisterMobileFragment with an MfaPresenter built by MfaPresenterFactory from an
 * MfaFlowFactory module plus the UI scheduler, network client and analytics of an
 * ApplicationComponent. Builder needs both the module and the component before build(), which
 * returns a PaymentFragmentInjector. The presenter is requested again on every inject(), and this
 * class caches nothing.
 */
package app.twofa.di;

import app.di6.ApplicationComponent;
import app.twofa.view.RegisterMobileFragmentInjector;
import app.twofa2.MfaPresenter;
import au.com.valrevan.authenticator.twofa.view.fragment.RegisterMobileFragment;
import dagger.internal.Preconditions;
import twofa.flow.MfaFlowFactory;
import twofa.flow.MfaPresenterFactory;

public final class ProfileFragmentComponent {

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private MfaFlowFactory module;

        private ApplicationComponent dependencies;

        private Builder() {
        }

        public Builder setModule(final MfaFlowFactory module) {
            // A null module throws NullPointerException here rather than in build().
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setDependencies(final ApplicationComponent dependencies) {
            this.dependencies = Preconditions.checkNotNull(dependencies);
            return this;
        }

        public PaymentFragmentInjector build() {
            // The module is checked first, so when both are unset the IllegalStateException names
            // MfaFlowFactory.
            Preconditions.checkBuilderRequirement(module, MfaFlowFactory.class);
            Preconditions.checkBuilderRequirement(dependencies, ApplicationComponent.class);
            return new Impl(module, dependencies);
        }
    }

    private static final class Impl implements PaymentFragmentInjector {
        private final Impl self = this;

        private final MfaFlowFactory module;

        private final ApplicationComponent dependencies;

        private Impl(final MfaFlowFactory module, final ApplicationComponent dependencies) {

            this.module = module;
            this.dependencies = dependencies;
        }

        /**
         * Reads scheduler, network client and analytics in that order, and a null throws
         * NullPointerException before MfaPresenterFactory.create runs.
         */
        private MfaPresenter providePresenter() {
            return MfaPresenterFactory.create(this.module,
                    Preconditions.checkNotNullFromComponent(dependencies.getUiScheduler()),
                    Preconditions.checkNotNullFromComponent(dependencies.getNetworkClient()),
                    Preconditions.checkNotNullFromComponent(dependencies.getAnalytics()));
        }

        private RegisterMobileFragment injectFragment(final RegisterMobileFragment fragment) {
            // The presenter is the only member set on this fragment.
            RegisterMobileFragmentInjector.injectPresenter(fragment, providePresenter());
            return fragment;
        }

        @Override
        public void inject(final RegisterMobileFragment fragment) {
            injectFragment(fragment);
        }
    }
}
