/*
 * Gives a SelectSecurityQuestionsFragment a presenter built from a QuestionFlowFactory module and
 * the UI scheduler of an ApplicationComponent. Both must be set on Builder before build(), which
 * returns an OtpFragmentInjector. Each inject() asks QuestionPresenterFactory.create for a
 * presenter, and nothing is cached here.
 */
package app.twofa.di;

import app.di6.ApplicationComponent;
import app.twofa.view.SelectSecurityQuestionsFragmentInjector;
import app.twofa2.QuestionPresenterBase;
import au.com.valrevan.authenticator.twofa.view.fragment.SelectSecurityQuestionsFragment;
import dagger.internal.Preconditions;
import twofa.flow.QuestionFlowFactory;
import twofa.flow.QuestionPresenterFactory;

public final class ConfirmFragmentComponent {

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private QuestionFlowFactory module;

        private ApplicationComponent dependencies;

        private Builder() {
        }

        /**
         * A null module throws NullPointerException here.
         */
        public Builder setModule(final QuestionFlowFactory module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setDependencies(final ApplicationComponent dependencies) {
            this.dependencies = Preconditions.checkNotNull(dependencies);
            return this;
        }

        public OtpFragmentInjector build() {
            // The module is checked first, so if both are missing the IllegalStateException names
            // QuestionFlowFactory.
            Preconditions.checkBuilderRequirement(module, QuestionFlowFactory.class);
            Preconditions.checkBuilderRequirement(dependencies, ApplicationComponent.class);
            return new Impl(module, dependencies);
        }
    }

    private static final class Impl implements OtpFragmentInjector {
        private final Impl self = this;

        private final QuestionFlowFactory module;

        private final ApplicationComponent dependencies;

        private Impl(final QuestionFlowFactory module, final ApplicationComponent dependencies) {

            this.module = module;
            this.dependencies = dependencies;
        }

        /**
         * There is no provider or memo, so each call reads the scheduler again and calls the
         * factory again; a null scheduler throws NullPointerException.
         */
        private QuestionPresenterBase providePresenter() {
            return QuestionPresenterFactory.create(this.module,
                    Preconditions.checkNotNullFromComponent(dependencies.getUiScheduler()));
        }

        private SelectSecurityQuestionsFragment injectFragment(final SelectSecurityQuestionsFragment fragment) {
            // Only the presenter is injected into this fragment.
            SelectSecurityQuestionsFragmentInjector.injectPresenter(fragment, providePresenter());
            return fragment;
        }

        @Override
        public void inject(final SelectSecurityQuestionsFragment fragment) {
            injectFragment(fragment);
        }
    }
}
