/*
 * Fills seven members of an AuthenticatorTwoFaActivity from an ApplicationComponent. Builder
 * requires the component, and build() returns a TwoFaActivityInjector. Each inject() call reads
 * every value from the component afresh, so nothing is cached between activities.
 */
package app.twofa.di;

import app.di6.ApplicationComponent;
import app.view.ActivityInjector;
import au.com.valrevan.authenticator.twofa.view.activity.AuthenticatorTwoFaActivity;
import dagger.internal.Preconditions;

public final class ActivityInjectorComponent {

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private ApplicationComponent dependencies;

        private Builder() {
        }

        /**
         * A null component throws NullPointerException at once rather than later in build().
         */
        public Builder setDependencies(final ApplicationComponent dependencies) {
            this.dependencies = Preconditions.checkNotNull(dependencies);
            return this;
        }

        public TwoFaActivityInjector build() {
            // Throws IllegalStateException if setDependencies was never called.
            Preconditions.checkBuilderRequirement(dependencies, ApplicationComponent.class);
            return new Impl(dependencies);
        }
    }

    private static final class Impl implements TwoFaActivityInjector {

        private final Impl self = this;

        private final ApplicationComponent dependencies;

        /**
         * Only the component is stored; no providers are prepared, because every lookup happens
         * inside injectActivity.
         */
        private Impl(final ApplicationComponent dependencies) {
            this.dependencies = dependencies;
        }

        /**
         * Calls the seven ActivityInjector setters in a fixed sequence. Each value passes through
         * checkNotNullFromComponent, so a getter returning null throws NullPointerException and
         * leaves the activity partly injected, with the earlier members already set.
         */
        private AuthenticatorTwoFaActivity injectActivity(final AuthenticatorTwoFaActivity
                                                                  activity) {
            ActivityInjector.injectSessionManager(activity,
                    Preconditions.checkNotNullFromComponent(dependencies.getSessionManager()));
            ActivityInjector.injectEnvironment(activity,
                    Preconditions.checkNotNullFromComponent(dependencies.getEnvironment()));
            ActivityInjector.injectAnalytics(activity,
                    Preconditions.checkNotNullFromComponent(dependencies.getAnalytics()));
            ActivityInjector.injectSessionStore(activity,
                    Preconditions.checkNotNullFromComponent(dependencies.getSessionStore()));
            ActivityInjector.injectLifecycleHandler(activity,
                    Preconditions.checkNotNullFromComponent(dependencies.getActivityLifecycleHandler()));
            ActivityInjector.injectIconProvider(activity,
                    Preconditions.checkNotNullFromComponent(dependencies.getIconProvider()));
            ActivityInjector.injectDataStore(activity,
                    Preconditions.checkNotNullFromComponent(dependencies.getDataStore()));
            return activity;
        }

        @Override
        public void inject(final AuthenticatorTwoFaActivity activity) {
            // The activity is changed in place, so the returned reference is dropped.
            injectActivity(activity);
        }
    }
}
