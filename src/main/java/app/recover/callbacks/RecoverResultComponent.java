/*
 * Builds an object with one handle method, which fills a result activity's seven base fields and
 * then gives it a presenter from a SupportModule. The module is optional and defaults to a new one
 * in build, while the application component is required. The presenter is made anew on each
 * injection, from analytics and a view factory read out of the component.
 */
package app.recover.callbacks;

import app.di.recover.SupportModule;
import app.di6.ApplicationComponent;
import app.passphrase.OptionsPresenter;
import app.view.ActivityInjector;
import dagger.internal.Preconditions;

import au.com.valrevan.authenticator.recover.view.activity.AuthenticatorRecoverDetailsResultActivity;

public final class RecoverResultComponent {

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private SupportModule supportModule;

        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        /**
         * A null argument throws NullPointerException here; an uncalled setter is covered by the
         * default in build.
         */
        public Builder supportModule(SupportModule supportModule) {
            this.supportModule = Preconditions.checkNotNull(supportModule);
            return this;
        }

        public Builder appComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }

        public RecoverResultCallbacks build() {
            // The default is stored in the Builder, so repeated builds from one Builder share this
            // module.
            if (supportModule == null) {
                supportModule = new SupportModule();
            }
            // Runs after the module default, so only a missing application component can make
            // build fail.
            Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
            return new RecoverResultComponentImpl(supportModule, applicationComponent);
        }
    }

    private static final class RecoverResultComponentImpl implements RecoverResultCallbacks {
        private final SupportModule supportModule;
        private final ApplicationComponent applicationComponent;
        private final RecoverResultComponentImpl recoverResultComponentImpl = this;

        private RecoverResultComponentImpl(SupportModule supportModule,
                                           ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
            this.supportModule = supportModule;
        }

        @Override
        public void handleRecoverDetailsResult(
                AuthenticatorRecoverDetailsResultActivity target) {
            injectRecoverDetailsResultMembers(target);
        }

        /**
         * Unlike the recovery presenters in the other components, this one takes a view factory
         * instead of the UI scheduler.
         */
        private OptionsPresenter createResultHelper() {
            return supportModule.provideHelpSupportUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getAnalytics()), Preconditions.checkNotNullFromComponent(applicationComponent.getViewFactory()));
        }

        private AuthenticatorRecoverDetailsResultActivity injectRecoverDetailsResultMembers(AuthenticatorRecoverDetailsResultActivity recoverDetailsResultActivity) {
            ActivityInjector.injectSessionManager(recoverDetailsResultActivity, Preconditions.checkNotNullFromComponent(applicationComponent.getSessionManager()));
            ActivityInjector.injectEnvironment(recoverDetailsResultActivity, Preconditions.checkNotNullFromComponent(applicationComponent.getEnvironment()));
            ActivityInjector.injectAnalytics(recoverDetailsResultActivity, Preconditions.checkNotNullFromComponent(applicationComponent.getAnalytics()));
            ActivityInjector.injectSessionStore(recoverDetailsResultActivity, Preconditions.checkNotNullFromComponent(applicationComponent.getSessionStore()));
            ActivityInjector.injectLifecycleHandler(recoverDetailsResultActivity, Preconditions.checkNotNullFromComponent(applicationComponent.getActivityLifecycleHandler()));
            ActivityInjector.injectIconProvider(recoverDetailsResultActivity, Preconditions.checkNotNullFromComponent(applicationComponent.getIconProvider()));
            ActivityInjector.injectDataStore(recoverDetailsResultActivity, Preconditions.checkNotNullFromComponent(applicationComponent.getDataStore()));
            // Set last. Analytics is read twice per injection, once for the base field and once
            // for the presenter, and a null view factory throws only after all seven base fields
            // are in place.
            recoverDetailsResultActivity.setPresenter(createResultHelper());
            return recoverDetailsResultActivity;
        }
    }
}
