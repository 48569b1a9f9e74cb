/*
 * Builds an object that gives four recovery screens their presenters, each made by a
 * RecoverMacModule from values read out of an ApplicationComponent. Each handle method forwards to
 * a private inject method, which creates a new presenter through one create method and passes it
 * to the target's setPresenter. The activity also receives the seven base fields first. The module
 * is optional, with a default made in build, while the application component is required; no
 * presenter is cached, so every injection calls the module again.
 */
package app.recover.callbacks;

import app.di.recover.RecoverMacModule;
import app.di6.ApplicationComponent;
import app.error.MacErrorClassifier;
import app.passphrase.DateOfBirthPresenterBase;
import app.passphrase.EmailPresenterBase;
import app.passphrase.NamePresenterBase;
import app.passphrase.SupportPresenter;
import recover.action.MacRecoverAltStep;
import recover.action.MacRecoverStep;
import app.view.ActivityInjector;
import dagger.internal.Preconditions;

import au.com.valrevan.authenticator.recover.view.activity.AuthenticatorRecoverMacActivity;
import au.com.valrevan.authenticator.recover.view.activity.RecoverEmailFragment;

public final class RecoverMacComponent {

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Unlike the component for the detail screens, this Builder takes a module as well, which
     * build can supply itself.
     */
    public static final class Builder {
        private RecoverMacModule recoverMacModule;

        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        /**
         * A null argument throws NullPointerException at once. Leaving the setter uncalled is
         * allowed, because build then substitutes a new RecoverMacModule.
         */
        public Builder recoverMacModule(RecoverMacModule recoverMacModule) {
            this.recoverMacModule = Preconditions.checkNotNull(recoverMacModule);
            return this;
        }

        public Builder appComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }

        public RecoverMacCallbacks build() {
            // The default module is stored back into the Builder, so later builds from the same
            // Builder reuse this one module instance.
            if (recoverMacModule == null) {
                recoverMacModule = new RecoverMacModule();
            }
            // Checked after the module default is applied, so a missing application component
            // throws IllegalStateException whether or not a module was given.
            Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
            return new RecoverMacComponentImpl(recoverMacModule, applicationComponent);
        }
    }

    /**
     * Holds the module and the component and nothing derived from them; each presenter is created
     * only when its screen is injected.
     */
    private static final class RecoverMacComponentImpl implements RecoverMacCallbacks {
        private final RecoverMacModule recoverMacModule;
        private final ApplicationComponent applicationComponent;
        private final RecoverMacComponentImpl recoverMacComponentImpl = this;

        private RecoverMacComponentImpl(RecoverMacModule recoverMacModule, ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
            this.recoverMacModule = recoverMacModule;
        }

        @Override
        public void handleMacCodeEntry(MacRecoverStep target) {
            injectRecoverMacHelperMembers(target);
        }

        @Override
        public void handleMacVerification(RecoverEmailFragment target) {
            injectRecoverMacDetailsMembers(target);
        }

        @Override
        public void handleMacResend(MacRecoverAltStep target) {
            injectRecoverMacCheckMembers(target);
        }

        @Override
        public void handleRecoverMac(AuthenticatorRecoverMacActivity target) {
            injectRecoverMacMembers(target);
        }

        /**
         * Creates a new SupportPresenter from analytics and the UI scheduler on each call; only
         * injectRecoverMacHelperMembers uses it.
         */
        private SupportPresenter createSupportPresenter() {
            return recoverMacModule.provideMacUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getAnalytics()), Preconditions.checkNotNullFromComponent(applicationComponent.getUiScheduler()));
        }

        /**
         * Sets only the presenter; this target gets none of the ActivityInjector base fields.
         */
        private MacRecoverStep injectRecoverMacHelperMembers(MacRecoverStep macRecoverHelper) {
            macRecoverHelper.setPresenter(createSupportPresenter());
            return macRecoverHelper;
        }

        private EmailPresenterBase createEmailPresenter() {
            // Arguments are evaluated left to right, so analytics, the scheduler and the account
            // repository are read and checked before createErrorClassifier builds a new classifier
            // for this presenter.
            return recoverMacModule.providePasswordUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getAnalytics()), Preconditions.checkNotNullFromComponent(applicationComponent.getUiScheduler()), Preconditions.checkNotNullFromComponent(applicationComponent.getAccountRepository()), createErrorClassifier());
        }

        private RecoverEmailFragment injectRecoverMacDetailsMembers(RecoverEmailFragment recoverMacDetailsFragment) {
            recoverMacDetailsFragment.setPresenter(createEmailPresenter());
            return recoverMacDetailsFragment;
        }

        /**
         * Takes the same two component values as createSupportPresenter but goes through a
         * different module method.
         */
        private NamePresenterBase createNamePresenter() {
            return recoverMacModule.provideMacVerifyUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getAnalytics()), Preconditions.checkNotNullFromComponent(applicationComponent.getUiScheduler()));
        }

        private MacRecoverAltStep injectRecoverMacCheckMembers(MacRecoverAltStep macRecoverCheckHelper) {
            macRecoverCheckHelper.setPresenter(createNamePresenter());
            return macRecoverCheckHelper;
        }

        /**
         * Its presenter is the last thing set on the activity, after all seven base fields.
         */
        private DateOfBirthPresenterBase createDateOfBirthPresenter() {
            return recoverMacModule.provideMacSubmitUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getAnalytics()), Preconditions.checkNotNullFromComponent(applicationComponent.getUiScheduler()));
        }

        /**
         * The seven base fields go in first, then the date of birth presenter.
         */
        private AuthenticatorRecoverMacActivity injectRecoverMacMembers(AuthenticatorRecoverMacActivity recoverMacActivity) {
            ActivityInjector.injectSessionManager(recoverMacActivity, Preconditions.checkNotNullFromComponent(applicationComponent.getSessionManager()));
            ActivityInjector.injectEnvironment(recoverMacActivity, Preconditions.checkNotNullFromComponent(applicationComponent.getEnvironment()));
            ActivityInjector.injectAnalytics(recoverMacActivity, Preconditions.checkNotNullFromComponent(applicationComponent.getAnalytics()));
            ActivityInjector.injectSessionStore(recoverMacActivity, Preconditions.checkNotNullFromComponent(applicationComponent.getSessionStore()));
            ActivityInjector.injectLifecycleHandler(recoverMacActivity, Preconditions.checkNotNullFromComponent(applicationComponent.getActivityLifecycleHandler()));
            ActivityInjector.injectIconProvider(recoverMacActivity, Preconditions.checkNotNullFromComponent(applicationComponent.getIconProvider()));
            ActivityInjector.injectDataStore(recoverMacActivity, Preconditions.checkNotNullFromComponent(applicationComponent.getDataStore()));
            // Runs only after every base field is set. A null from any base getter throws before
            // this presenter is even created.
            recoverMacActivity.setPresenter(createDateOfBirthPresenter());
            return recoverMacActivity;
        }

        private MacErrorClassifier createErrorClassifier() {
            // Reads the context from the component on each call. Only createEmailPresenter calls
            // it, so the fragment handled by handleMacVerification is the only target whose
            // presenter gets an error classifier.
            return recoverMacModule.provideErrorHandler(Preconditions.checkNotNullFromComponent(applicationComponent.getContext()));
        }
    }
}
