/*
 * Builds an object that gives four recovery screens new presenters, each made by a
 * PasswordRecoverModule from values in an ApplicationComponent. Each handle method forwards to an
 * inject method that creates one presenter and passes it to setPresenter, and the activity
 * receives the seven base fields before its presenter. Unlike the other two recovery builders,
 * build here requires both the module and the application component, and supplies no default
 * module.
 */
package app.recover.callbacks;

import app.di.recover.PasswordRecoverModule;
import app.di6.ApplicationComponent;
import app.error.MacErrorClassifier;
import app.passphrase.DisclaimerPresenter;
import app.passphrase.RecoveryPresenter;
import app.passphrase.RecoverPresenter;
import app.passphrase.SelectionPresenter;
import recover.action.PasswordRecoverStep;
import app.view.ActivityInjector;
import dagger.internal.Preconditions;

import au.com.valrevan.authenticator.recover.view.activity.AuthenticatorRecoverPasswordActivity;
import au.com.valrevan.authenticator.recover.view.activity.EnterPhoneNumberFragment;
import au.com.valrevan.authenticator.recover.view.activity.PasswordRecoverSuccessFragment;

public final class RecoverPasswordComponent {

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private PasswordRecoverModule passwordRecoverModule;

        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        public Builder passwordRecoverModule(PasswordRecoverModule passwordRecoverModule) {
            // Rejects null at once with NullPointerException. Unlike the Mac recovery Builder,
            // skipping this setter is not covered by a default.
            this.passwordRecoverModule = Preconditions.checkNotNull(passwordRecoverModule);
            return this;
        }

        public Builder appComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }

        public RecoverPasswordCallbacks build() {
            // The module is checked first, so when both inputs are missing, the
            // IllegalStateException names PasswordRecoverModule.
            Preconditions.checkBuilderRequirement(passwordRecoverModule, PasswordRecoverModule.class);
            Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
            return new RecoverPasswordComponentImpl(passwordRecoverModule, applicationComponent);
        }
    }

    /**
     * No presenter or classifier is stored, so every handle call asks the module for new ones.
     */
    private static final class RecoverPasswordComponentImpl implements RecoverPasswordCallbacks {
        private final PasswordRecoverModule passwordRecoverModule;
        private final ApplicationComponent applicationComponent;
        private final RecoverPasswordComponentImpl recoverPasswordComponentImpl = this;

        private RecoverPasswordComponentImpl(PasswordRecoverModule passwordRecoverModule,
                                             ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
            this.passwordRecoverModule = passwordRecoverModule;
        }

        @Override
        public void handlePasswordStep(PasswordRecoverStep target) {
            injectPasswordRecoverStepMembers(target);
        }

        @Override
        public void handlePasswordRecoverSuccess(PasswordRecoverSuccessFragment target) {
            injectPasswordRecoverSuccessMembers(target);
        }

        @Override
        public void handleRecoverPassword(AuthenticatorRecoverPasswordActivity target) {
            injectRecoverPasswordMembers(target);
        }

        @Override
        public void handleEnterPhoneNumber(EnterPhoneNumberFragment target) {
            injectEnterPhoneNumberMembers(target);
        }

        private RecoverPresenter createRecoverPresenter() {
            // Uses only analytics and the UI scheduler, and is called once per activity injection.
            return passwordRecoverModule.provideStateUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getAnalytics()), Preconditions.checkNotNullFromComponent(applicationComponent.getUiScheduler()));
        }

        /**
         * The seven base fields go in first, then the presenter.
         */
        private AuthenticatorRecoverPasswordActivity injectRecoverPasswordMembers(
                AuthenticatorRecoverPasswordActivity recoverPasswordActivity) {
            ActivityInjector.injectSessionManager(recoverPasswordActivity, Preconditions.checkNotNullFromComponent(applicationComponent.getSessionManager()));
            ActivityInjector.injectEnvironment(recoverPasswordActivity, Preconditions.checkNotNullFromComponent(applicationComponent.getEnvironment()));
            ActivityInjector.injectAnalytics(recoverPasswordActivity, Preconditions.checkNotNullFromComponent(applicationComponent.getAnalytics()));
            ActivityInjector.injectSessionStore(recoverPasswordActivity, Preconditions.checkNotNullFromComponent(applicationComponent.getSessionStore()));
            ActivityInjector.injectLifecycleHandler(recoverPasswordActivity, Preconditions.checkNotNullFromComponent(applicationComponent.getActivityLifecycleHandler()));
            ActivityInjector.injectIconProvider(recoverPasswordActivity, Preconditions.checkNotNullFromComponent(applicationComponent.getIconProvider()));
            ActivityInjector.injectDataStore(recoverPasswordActivity, Preconditions.checkNotNullFromComponent(applicationComponent.getDataStore()));
            // Set after the seven base fields, so a failed base lookup leaves the activity with no
            // presenter.
            recoverPasswordActivity.setPresenter(createRecoverPresenter());
            return recoverPasswordActivity;
        }

        private DisclaimerPresenter createDisclaimerPresenter() {
            // Takes five inputs, evaluated in order: the classifier is built after the account
            // repository is read and before the remote config is read, so a null remote config
            // throws after a classifier has already been made.
            return passwordRecoverModule.provideDisclaimerUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getAnalytics()), Preconditions.checkNotNullFromComponent(applicationComponent.getUiScheduler()), Preconditions.checkNotNullFromComponent(applicationComponent.getAccountRepository()), createErrorClassifier(), Preconditions.checkNotNullFromComponent(applicationComponent.getRemoteConfig()));
        }

        private PasswordRecoverStep injectPasswordRecoverStepMembers(PasswordRecoverStep passwordRecoverHelper) {
            // Sets only the presenter, taken from createRecoveryPresenter; this target gets no
            // base fields.
            passwordRecoverHelper.setPresenter(createRecoveryPresenter());
            return passwordRecoverHelper;
        }

        private RecoveryPresenter createRecoveryPresenter() {
            return passwordRecoverModule.provideFormUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getAnalytics()), Preconditions.checkNotNullFromComponent(applicationComponent.getUiScheduler()));
        }

        private PasswordRecoverSuccessFragment injectPasswordRecoverSuccessMembers(PasswordRecoverSuccessFragment passwordRecoverSuccessFragment) {
            // The success fragment receives the disclaimer presenter, the only presenter in this
            // component built with the remote config.
            passwordRecoverSuccessFragment.setPresenter(createDisclaimerPresenter());
            return passwordRecoverSuccessFragment;
        }

        private SelectionPresenter createSelectionPresenter() {
            // Needs the same four kinds of input as the disclaimer presenter, minus the remote
            // config.
            return passwordRecoverModule.provideSubmitUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getAnalytics()), Preconditions.checkNotNullFromComponent(applicationComponent.getUiScheduler()), Preconditions.checkNotNullFromComponent(applicationComponent.getAccountRepository()), createErrorClassifier());
        }

        private EnterPhoneNumberFragment injectEnterPhoneNumberMembers(EnterPhoneNumberFragment enterPhoneNumberFragment) {
            enterPhoneNumberFragment.setPresenter(createSelectionPresenter());
            return enterPhoneNumberFragment;
        }

        private MacErrorClassifier createErrorClassifier() {
            // Shared by createDisclaimerPresenter and createSelectionPresenter. Each call builds a
            // new classifier from a freshly read context, so those two presenters never share one.
            return passwordRecoverModule.provideErrorHandler(Preconditions.checkNotNullFromComponent(applicationComponent.getContext()));
        }
    }
}
