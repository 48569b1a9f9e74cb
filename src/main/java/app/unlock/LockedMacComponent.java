/*
 * This injects the locked-MAC activity. A builder takes the user's ApplicationComponent and a
 * LockedMacModule and returns a LockedMacActivityCallback. Its attach method first fills the base
 * activity's seven fields from the graph and then sets the presenter that the module builds from
 * the analytics, view factory and feature-flag manager.
 */
package app.unlock;

import app.di6.ApplicationComponent;
import app.view.ActivityInjector;
import au.com.valrevan.authenticator.unlock.activity.AuthenticatorLockedMacActivity;
import dagger.internal.Preconditions;

/**
 * Injects the locked-MAC screen: the base activity's fields from the user's graph and the unlock
 * presenter from its LockedMacModule. Both inputs are required.
 */
public final class LockedMacComponent {

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Both setters are required before build, and each one rejects null at once through
     * checkNotNull.
     */
    public static final class Builder {
        private ApplicationComponent applicationComponent;

        private LockedMacModule lockedMacModule;

        private Builder() {
        }

        public Builder userComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }

        public Builder lockedMacModule(LockedMacModule lockedMacModule) {
            this.lockedMacModule = Preconditions.checkNotNull(lockedMacModule);
            return this;
        }

        /**
         * build throws when either input was never set, checking the module first.
         */
        public LockedMacActivityCallback build() {
            Preconditions.checkBuilderRequirement(lockedMacModule, LockedMacModule.class);
            Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
            return new LockedMacComponentImpl(lockedMacModule, applicationComponent);
        }
    }

    /**
     * It holds both inputs for its life. attach can run more than once, for example for a new
     * activity instance, and each call reads the graph again.
     */
    private static final class LockedMacComponentImpl implements LockedMacActivityCallback {
        private final LockedMacModule lockedMacModule;
        private final ApplicationComponent applicationComponent;

        private LockedMacComponentImpl(LockedMacModule lockedMacModule, ApplicationComponent applicationComponent) {
            this.lockedMacModule = lockedMacModule;
            this.applicationComponent = applicationComponent;
        }

        @Override
        public void attach(AuthenticatorLockedMacActivity activity) {
            // The session manager, environment, analytics, session store, lifecycle handler, icon
            // provider and data store are filled into the base activity before setPresenter.
            // checkNotNullFromComponent throws if the graph returns null for any of them.
            ActivityInjector.injectSessionManager(activity, Preconditions.checkNotNullFromComponent(applicationComponent.getSessionManager()));
            ActivityInjector.injectEnvironment(activity, Preconditions.checkNotNullFromComponent(applicationComponent.getEnvironment()));
            ActivityInjector.injectAnalytics(activity, Preconditions.checkNotNullFromComponent(applicationComponent.getAnalytics()));
            ActivityInjector.injectSessionStore(activity, Preconditions.checkNotNullFromComponent(applicationComponent.getSessionStore()));
            ActivityInjector.injectLifecycleHandler(activity, Preconditions.checkNotNullFromComponent(applicationComponent.getActivityLifecycleHandler()));
            ActivityInjector.injectIconProvider(activity, Preconditions.checkNotNullFromComponent(applicationComponent.getIconProvider()));
            ActivityInjector.injectDataStore(activity, Preconditions.checkNotNullFromComponent(applicationComponent.getDataStore()));
            // The graph's view factory is passed as the presenter's support-number provider and
            // the feature-flag manager as its settings store, as provideUnlockMacPresenter's
            // parameters require.
            activity.setPresenter(lockedMacModule.provideUnlockMacPresenter(
                    Preconditions.checkNotNullFromComponent(applicationComponent.getAnalytics()),
                    Preconditions.checkNotNullFromComponent(applicationComponent.getViewFactory()),
                    Preconditions.checkNotNullFromComponent(applicationComponent.getFeatureFlagManager())));
        }
    }
}
