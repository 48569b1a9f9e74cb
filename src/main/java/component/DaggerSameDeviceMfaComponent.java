/*
 * Builds a SameDeviceMfaInjector. The Builder collects an ApplicationComponent and a
 * ChallengeFactory, and build checks that both were set before it returns Impl. Impl's inject
 * reads each dependency from that component and sets it on a SameDeviceMfaActivity. The activity's
 * shared fields are set first, then the screen's own fields.
 */
package component;

import app.di6.ApplicationComponent;
import app.injection.mfa.SameDeviceMfaActivityMembersInjector;
import app.mfa.inject.ChallengeFactory;
import app.mfa.inject.SameDeviceMfaInjector;
import app.view.ActivityInjector;
import au.com.valrevan.authenticator.intent.view.activity.SameDeviceMfaActivity;
import dagger.internal.Preconditions;

/**
 * Injects the same-device MFA screen from a login's graph, with the presenter that the screen's
 * ChallengeFactory builds for its action; both are required. Written as Dagger generates a
 * component (the first commit holds only its caller).
 */
public final class DaggerSameDeviceMfaComponent {

    /**
     * Each call returns a fresh Builder with nothing set.
     */
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        /**
         * Despite its name, this holds the ApplicationComponent that inject reads every dependency
         * from.
         */
        private ApplicationComponent userComponent;

        private ChallengeFactory challengeFactory;

        private Builder() {
        }

        /**
         * checkNotNull throws on a null argument, so a null fails here at the setter rather than
         * later in build.
         */
        public Builder userComponent(ApplicationComponent userComponent) {
            this.userComponent = Preconditions.checkNotNull(userComponent);
            return this;
        }

        public Builder challengeFactory(ChallengeFactory challengeFactory) {
            this.challengeFactory = Preconditions.checkNotNull(challengeFactory);
            return this;
        }

        /**
         * checkBuilderRequirement throws IllegalStateException naming the missing class when a
         * setter was never called.
         */
        public SameDeviceMfaInjector build() {
            Preconditions.checkBuilderRequirement(userComponent, ApplicationComponent.class);
            Preconditions.checkBuilderRequirement(challengeFactory, ChallengeFactory.class);
            return new Impl(userComponent, challengeFactory);
        }
    }

    /**
     * Impl stores only the component and the factory, so each inject call reads every getter again
     * and calls createPresenter and createErrorHandler again.
     */
    private static final class Impl implements SameDeviceMfaInjector {
        /**
         * Holds the component passed to the builder's userComponent.
         */
        private final ApplicationComponent c;
        private final ChallengeFactory factory;

        private Impl(ApplicationComponent c, ChallengeFactory factory) {
            this.c = c;
            this.factory = factory;
        }

        @Override
        public void inject(SameDeviceMfaActivity activity) {
            // These ActivityInjector setters fill the fields the activity gets from
            // ActivityInjector; the SameDeviceMfaActivityMembersInjector calls below set the
            // screen's own members.
            ActivityInjector.injectSessionManager(activity, c.getSessionManager());
            ActivityInjector.injectEnvironment(activity, c.getEnvironment());
            ActivityInjector.injectAnalytics(activity, c.getAnalytics());
            ActivityInjector.injectSessionStore(activity, c.getSessionStore());
            ActivityInjector.injectLifecycleHandler(activity, c.getActivityLifecycleHandler());
            ActivityInjector.injectIconProvider(activity, c.getIconProvider());
            ActivityInjector.injectDataStore(activity, c.getDataStore());
            // createErrorHandler runs inside the argument list, so it is called before
            // createPresenter. The arguments are positional and must follow createPresenter's
            // parameter order. The encryption utils and the JSON parser are passed twice: once to
            // the error handler and once to the presenter.
            SameDeviceMfaActivityMembersInjector.injectCallback(activity, factory.createPresenter(c.getAnalytics(),
                    c.getAccountRepository(), c.getUiScheduler(), c.getSessionManager(),
                    factory.createErrorHandler(c.getContext(), c.getJsonParser(), c.getEnvironment(), c.getEncryptionUtils()),
                    c.getNetworkClient(), c.getTaskRunner(), c.getCatalogueSource(), c.getFeatureDetails(), c.getAuthProvider(),
                    c.getDeviceRepository(), c.getAppEnvironment(), c.getPersistenceHelper(), c.getMfaEventHandler(),
                    c.getFlagService(), c.getSecureTokenStore(), c.getFeatureFlagManager(), c.getEncryptionUtils(), c.getJsonParser()));
            // The session helper member receives the component's resource utils.
            SameDeviceMfaActivityMembersInjector.injectSessionHelper(activity, c.getResourceUtils());
            SameDeviceMfaActivityMembersInjector.injectLottieHelper(activity, c.getLottieHelper());
        }
    }
}
