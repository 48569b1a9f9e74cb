/*
 * The builder needs only the user's ApplicationComponent and returns a private implementation
 * typed as SoftLockedActivityInjector, so callers never see the concrete class. Its inject copies
 * seven base-activity fields from that graph through ActivityInjector and sets nothing else on the
 * screen.
 */
package mfa;

import app.di6.ApplicationComponent;
import app.mfa.inject.SoftLockedActivityInjector;
import app.view.ActivityInjector;
import au.com.valrevan.authenticator.intent.view.activity.AuthenticatorDravoTroMfaSoftLockedActivity;
import dagger.internal.Preconditions;

/**
 * Injects the soft-locked MFA screen: the base activity's fields from the user's graph.
 */
public final class MfaComponent {

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }

        /**
         * Throws IllegalStateException naming ApplicationComponent when the setter was never
         * called; a null passed to the setter has already failed there.
         */
        public SoftLockedActivityInjector build() {
            Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
            return new MfaComponentImpl(applicationComponent);
        }
    }

    private static final class MfaComponentImpl implements SoftLockedActivityInjector {
        private final ApplicationComponent applicationComponent;

        private MfaComponentImpl(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        /**
         * Each getter's result passes checkNotNullFromComponent, so a null stops injection at that
         * field with a NullPointerException and leaves the earlier fields already set.
         */
        @Override
        public void inject(AuthenticatorDravoTroMfaSoftLockedActivity activity) {
            ActivityInjector.injectSessionManager(activity, Preconditions.checkNotNullFromComponent(applicationComponent.getSessionManager()));
            ActivityInjector.injectEnvironment(activity, Preconditions.checkNotNullFromComponent(applicationComponent.getEnvironment()));
            ActivityInjector.injectAnalytics(activity, Preconditions.checkNotNullFromComponent(applicationComponent.getAnalytics()));
            ActivityInjector.injectSessionStore(activity, Preconditions.checkNotNullFromComponent(applicationComponent.getSessionStore()));
            ActivityInjector.injectLifecycleHandler(activity, Preconditions.checkNotNullFromComponent(applicationComponent.getActivityLifecycleHandler()));
            ActivityInjector.injectIconProvider(activity, Preconditions.checkNotNullFromComponent(applicationComponent.getIconProvider()));
            ActivityInjector.injectDataStore(activity, Preconditions.checkNotNullFromComponent(applicationComponent.getDataStore()));
        }
    }
}
