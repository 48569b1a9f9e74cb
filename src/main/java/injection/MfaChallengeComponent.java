/*
 * The builder collects the login's ApplicationComponent and an MfaChallengeFactory and returns
 * them wrapped in a private Impl, which callers see only as MfaActivityCallbacks. Each inject
 * method reads its dependencies from the graph and asks the factory for a presenter at the moment
 * it runs, so injecting the same screen twice calls the factory twice. The activity gets the base
 * fields, the challenge presenter and two extra fields; each step fragment gets a presenter built
 * from the UI scheduler and analytics, some with further graph values.
 */
package injection;

import app.clocksync.MfaChallengeFactory;
import app.di6.ApplicationComponent;
import app.mfa.callbacks.MfaActivityCallbacks;
import app.view.ActivityInjector;
import au.com.valrevan.authenticator.mfa.view.activity.AuthenticatorMfaChallengeActivity;
import au.com.valrevan.authenticator.mfa.view.activity.MfaChallengeMethodFragment;
import au.com.valrevan.authenticator.mfa.view.activity.MfaChallengeOptionsFragment;
import au.com.valrevan.authenticator.mfa.view.activity.MfaQuestionsFragment;
import au.com.valrevan.authenticator.mfa.view.activity.MfaSmsCodeFragment;
import au.com.valrevan.authenticator.mfa.view.activity.MfaVerifyFragment;
import au.com.valrevan.authenticator.mfa.view.activity.MfaZaldeLiaFragment;
import dagger.internal.Preconditions;

/**
 * Injects the MFA challenge screen and its step fragments from a login's graph, with the presenters
 * that the screen's MfaChallengeFactory builds; both are required. Written as Dagger generates a
 * component (the first commit holds only its callers).
 */
public final class MfaChallengeComponent {

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private ApplicationComponent userComponent;

        private MfaChallengeFactory factory;

        private Builder() {
        }

        public Builder userComponent(ApplicationComponent userComponent) {
            this.userComponent = Preconditions.checkNotNull(userComponent);
            return this;
        }

        public Builder factory(MfaChallengeFactory factory) {
            this.factory = Preconditions.checkNotNull(factory);
            return this;
        }

        /**
         * Both inputs must be set before build, and the user component is checked first; the
         * result holds both for every later inject call.
         */
        public MfaActivityCallbacks build() {
            Preconditions.checkBuilderRequirement(userComponent, ApplicationComponent.class);
            Preconditions.checkBuilderRequirement(factory, MfaChallengeFactory.class);
            return new Impl(userComponent, factory);
        }
    }

    private static final class Impl implements MfaActivityCallbacks {
        /**
         * The login's graph. Every dependency the inject methods hand out is read from it on each
         * call; Impl keeps no copies.
         */
        private final ApplicationComponent c;
        private final MfaChallengeFactory factory;

        private Impl(ApplicationComponent c, MfaChallengeFactory factory) {
            this.c = c;
            this.factory = factory;
        }

        @Override
        public void inject(AuthenticatorMfaChallengeActivity activity) {
            ActivityInjector.injectSessionManager(activity, c.getSessionManager());
            ActivityInjector.injectEnvironment(activity, c.getEnvironment());
            ActivityInjector.injectAnalytics(activity, c.getAnalytics());
            ActivityInjector.injectSessionStore(activity, c.getSessionStore());
            ActivityInjector.injectLifecycleHandler(activity, c.getActivityLifecycleHandler());
            ActivityInjector.injectIconProvider(activity, c.getIconProvider());
            ActivityInjector.injectDataStore(activity, c.getDataStore());
            // The factory first builds an error handler from the context, JSON parser, environment
            // and encryption utils, and the challenge presenter takes that handler. The graph's
            // encryption utils, JSON parser and context therefore go both to the handler and to
            // the presenter itself.
            activity.presenter = factory.createChallenge(c.getUiScheduler(), c.getAnalytics(), c.getEncryptionUtils(),
                    c.getNetworkClient(),
                    factory.createErrorHandler(c.getContext(), c.getJsonParser(), c.getEnvironment(), c.getEncryptionUtils()),
                    c.getViewFactory(), c.getAccountRepository(), c.getAuthProvider(), c.getFeatureFlagManager(), c.getContext(),
                    c.getSecureTokenStore(), c.getJsonParser(), c.getDeviceHealthProvider());
            activity.securityUtils = c.getResourceUtils();
            activity.featureFlagManager = c.getFeatureFlagManager();
        }

        @Override
        public void injectVerify(MfaVerifyFragment fragment) {
            // The verify step's presenter is built from only the UI scheduler and analytics, as
            // are the questions and ZaldeLia steps' presenters.
            fragment.presenter = factory.createPreferenceStore(c.getUiScheduler(), c.getAnalytics());
        }

        @Override
        public void injectSmsCode(MfaSmsCodeFragment fragment) {
            fragment.mEnterSmsCodePresenter = factory.createPreferenceRepository(c.getUiScheduler(), c.getAnalytics());
            fragment.environment = c.getEnvironment();
            fragment.analytics = c.getAnalytics();
        }

        @Override
        public void injectZaldeLia(MfaZaldeLiaFragment fragment) {
            fragment.presenter = factory.createPreferenceDataSource(c.getUiScheduler(), c.getAnalytics());
            fragment.analytics = c.getAnalytics();
        }

        @Override
        public void injectQuestions(MfaQuestionsFragment fragment) {
            fragment.presenter = factory.createAnalyticsRepository(c.getUiScheduler(), c.getAnalytics());
        }

        @Override
        public void injectChallengeMethod(MfaChallengeMethodFragment fragment) {
            // The method and options steps get presenters from the same factory method with the
            // same arguments, but each inject makes its own call, so each fragment's presenter
            // comes from a separate call.
            fragment.presenter = factory.createChallengeRepository(c.getUiScheduler(), c.getAnalytics(), c.getViewFactory(),
                    c.getAuthProvider(), c.getNetworkClient());
        }

        @Override
        public void injectChallengeOptions(MfaChallengeOptionsFragment fragment) {
            fragment.presenter = factory.createChallengeRepository(c.getUiScheduler(), c.getAnalytics(), c.getViewFactory(),
                    c.getAuthProvider(), c.getNetworkClient());
        }
    }
}
