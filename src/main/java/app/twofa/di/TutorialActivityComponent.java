/*
 * Injects two tutorial activities from an AppComponent. Both receive the same seven
 * ActivityInjector members, and the activity reached from verification also receives a
 * feature-flag manager through AuthTutorialInjector. Builder takes the AppComponent through
 * setModule, and build() returns an ActivitiesInjector. The Impl holds only the component, so no
 * values are kept between injections.
 */
package app.twofa.di;

import app.di5.AppComponent;
import app.view.ActivityInjector;
import au.com.valrevan.authenticator.twofa.view.activity.AuthTutorialFromDashboardActivity;
import au.com.valrevan.authenticator.twofa.view.activity.AuthTutorialFromThreeVerificationActivity;
import dagger.internal.Preconditions;
import tutorialactivity.AuthTutorialInjector;

public final class TutorialActivityComponent {

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {

        /**
         * Named module, but it holds the AppComponent from which every getter below is read.
         */
        private AppComponent module;

        private Builder() {
        }

        public Builder setModule(final AppComponent module) {
            // A null component throws NullPointerException here.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public ActivitiesInjector build() {
            // Throws IllegalStateException if setModule was never called.
            Preconditions.checkBuilderRequirement(module, AppComponent.class);
            return new Impl(module);
        }
    }

    private static final class Impl implements ActivitiesInjector {

        private final Impl self = this;

        private final AppComponent module;

        private Impl(final AppComponent module) {

            this.module = module;
        }

        /**
         * Makes the same seven ActivityInjector calls, in the same order, as
         * ActivityInjectorComponent. Values are read from module at injection time, each by its
         * type (as ActivityInjector.injectAll reads them).
         */
        private AuthTutorialFromDashboardActivity injectDashboardTutorial(final AuthTutorialFromDashboardActivity activity) {
            // Each value passes checkNotNullFromComponent, so a null getter throws
            // NullPointerException and leaves the earlier members of the activity already set.
            ActivityInjector.injectSessionManager(activity,
                    Preconditions.checkNotNullFromComponent(module.getSessionManager()));
            ActivityInjector.injectEnvironment(activity,
                    Preconditions.checkNotNullFromComponent(module.getSessionStore()));
            ActivityInjector.injectAnalytics(activity,
                    Preconditions.checkNotNullFromComponent(module.getAnalytics()));
            ActivityInjector.injectSessionStore(activity,
                    Preconditions.checkNotNullFromComponent(module.getNavigator()));
            ActivityInjector.injectLifecycleHandler(activity,
                    Preconditions.checkNotNullFromComponent(module.getUiMessenger()));
            ActivityInjector.injectIconProvider(activity,
                    Preconditions.checkNotNullFromComponent(module.getConfigProvider()));
            ActivityInjector.injectDataStore(activity,
                    Preconditions.checkNotNullFromComponent(module.getFeatures()));
            return activity;
        }

        /**
         * The seven shared steps repeat those of injectDashboardTutorial; changing one method
         * without the other makes the two activities differ.
         */
        private AuthTutorialFromThreeVerificationActivity injectVerificationTutorial(final AuthTutorialFromThreeVerificationActivity
                                                                                             activity) {
            ActivityInjector.injectSessionManager(activity,
                    Preconditions.checkNotNullFromComponent(module.getSessionManager()));
            ActivityInjector.injectEnvironment(activity,
                    Preconditions.checkNotNullFromComponent(module.getSessionStore()));
            ActivityInjector.injectAnalytics(activity,
                    Preconditions.checkNotNullFromComponent(module.getAnalytics()));
            ActivityInjector.injectSessionStore(activity,
                    Preconditions.checkNotNullFromComponent(module.getNavigator()));
            ActivityInjector.injectLifecycleHandler(activity,
                    Preconditions.checkNotNullFromComponent(module.getUiMessenger()));
            ActivityInjector.injectIconProvider(activity,
                    Preconditions.checkNotNullFromComponent(module.getConfigProvider()));
            ActivityInjector.injectDataStore(activity,
                    Preconditions.checkNotNullFromComponent(module.getFeatures()));
            // This eighth step is the only difference from the dashboard activity, and it runs
            // after the seven shared ones.
            AuthTutorialInjector.injectFeatureFlagManager(activity,
                    Preconditions.checkNotNullFromComponent(module.getFeatureFlagManager()));
            return activity;
        }

        @Override
        public void inject(final AuthTutorialFromDashboardActivity activity) {
            // The activity is changed in place, so the returned reference is dropped.
            injectDashboardTutorial(activity);
        }

        @Override
        public void inject(final AuthTutorialFromThreeVerificationActivity activity) {
            // Runs the eight-step injection for the verification activity.
            injectVerificationTutorial(activity);
        }
    }
}
