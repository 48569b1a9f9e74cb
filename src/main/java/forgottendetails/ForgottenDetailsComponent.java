/*
 * A builder collects the module and the login's ApplicationComponent, and build refuses to finish
 * until both are set. inject then copies seven base-activity fields from that graph and hands the
 * activity a presenter that the module builds from three of the graph's values. Every value taken
 * from the graph passes Dagger's checkNotNullFromComponent, so a getter that returns null stops
 * injection with a NullPointerException at that field.
 */
package forgottendetails;

import app.di6.ApplicationComponent;
import app.solnenia.ForgottenDetailsModule;
import app.view.ActivityInjector;
import au.com.valrevan.authenticator.login.view.activity.AuthenticatorForgottenDetailsActivity;
import dagger.internal.Preconditions;

/**
 * Injects the forgotten-details screen: the base activity's fields from the login's graph and the
 * options presenter from its ForgottenDetailsModule. Both inputs are required.
 */
public final class ForgottenDetailsComponent {
    private final ForgottenDetailsModule forgottenDetailsModule;
    private final ApplicationComponent applicationComponent;

    private ForgottenDetailsComponent(ForgottenDetailsModule forgottenDetailsModule, ApplicationComponent applicationComponent) {
        this.forgottenDetailsModule = forgottenDetailsModule;
        this.applicationComponent = applicationComponent;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Base fields are set before setPresenter, so a null from the graph partway through leaves the
     * activity with some base fields set and no presenter. Analytics is fetched twice: once for
     * its base field and once for the presenter.
     */
    public void inject(AuthenticatorForgottenDetailsActivity activity) {
        ActivityInjector.injectSessionManager(activity, Preconditions.checkNotNullFromComponent(applicationComponent.getSessionManager()));
        ActivityInjector.injectEnvironment(activity, Preconditions.checkNotNullFromComponent(applicationComponent.getEnvironment()));
        ActivityInjector.injectAnalytics(activity, Preconditions.checkNotNullFromComponent(applicationComponent.getAnalytics()));
        ActivityInjector.injectSessionStore(activity, Preconditions.checkNotNullFromComponent(applicationComponent.getSessionStore()));
        ActivityInjector.injectLifecycleHandler(activity, Preconditions.checkNotNullFromComponent(applicationComponent.getActivityLifecycleHandler()));
        ActivityInjector.injectIconProvider(activity, Preconditions.checkNotNullFromComponent(applicationComponent.getIconProvider()));
        ActivityInjector.injectDataStore(activity, Preconditions.checkNotNullFromComponent(applicationComponent.getDataStore()));
        activity.setPresenter(forgottenDetailsModule.provideForgottenDetails(
                Preconditions.checkNotNullFromComponent(applicationComponent.getAnalytics()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getFeatureFlagManager()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getViewFactory())));
    }

    public static final class Builder {
        private ApplicationComponent applicationComponent;

        private ForgottenDetailsModule forgottenDetailsModule;

        private Builder() {
        }

        /**
         * Sets the ApplicationComponent field. A null argument throws NullPointerException here
         * rather than at build.
         */
        public Builder userComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }

        public Builder forgottenDetailsModule(ForgottenDetailsModule forgottenDetailsModule) {
            this.forgottenDetailsModule = Preconditions.checkNotNull(forgottenDetailsModule);
            return this;
        }

        /**
         * The module is checked first, so when neither input is set the IllegalStateException
         * names ForgottenDetailsModule.
         */
        public ForgottenDetailsComponent build() {
            Preconditions.checkBuilderRequirement(forgottenDetailsModule, ForgottenDetailsModule.class);
            Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
            return new ForgottenDetailsComponent(forgottenDetailsModule, applicationComponent);
        }
    }
}
