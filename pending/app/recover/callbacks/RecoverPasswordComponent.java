package app.recover.callbacks;

import app.auth.ManualAddressField;
import app.di.recover.DisclaimerModule;
import app.di.recover.PasswordErrorModule;
import app.di.recover.PasswordRecoverModule;
import app.di.recover.RecoverPresenterModule;
import app.di.recover.RecoveryPresenterModule;
import app.di.recover.SelectionModule;
import app.di6.ApplicationComponent;
import app.error.MacErrorClassifier;
import app.mfa.phone.EnterPhoneNumberInjector;
import app.mfa.phone.PasswordRecoverStepInjector;
import app.mfa.phone.PasswordRecoverSuccessInjector;
import app.passphrase.DisclaimerPresenter;
import app.passphrase.RecoveryPresenter;
import app.passphrase.RecoverPresenter;
import app.passphrase.SelectionPresenter;
import recover.action.PasswordRecoverStep;
import app.view.ActivityInjector;
import injection.Preconditions;

import au.com.valrevan.authenticator.recover.view.activity.AuthenticatorRecoverPasswordActivity;
import au.com.valrevan.authenticator.recover.view.activity.EnterPhoneNumberFragment;
import au.com.valrevan.authenticator.recover.view.activity.PasswordRecoverSuccessFragment;

/**
 * Injects the password recovery activity, its fragments and its step. Unlike the other recovery
 * components, both inputs are required here.
 */
public final class RecoverPasswordComponent {

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private PasswordRecoverModule passwordRecoverModule;

        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        /**
         * Null is rejected at the call. No default is made for this module, so build() fails if it
         * is skipped.
         */
        public Builder passwordRecoverModule(PasswordRecoverModule passwordRecoverModule) {
            this.passwordRecoverModule = Preconditions.checkNonNull(passwordRecoverModule);
            return this;
        }

        public Builder appComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNonNull(applicationComponent);
            return this;
        }

        /**
         * The module is checked before the application component, so if both are missing, the
         * module check is reached first.
         */
        public RecoverPasswordCallbacks build() {
            Preconditions.checkBuilderSet(passwordRecoverModule, PasswordRecoverModule.class);
            Preconditions.checkBuilderSet(applicationComponent, ApplicationComponent.class);
            return new RecoverPasswordComponentImpl(passwordRecoverModule, applicationComponent);
        }
    }

    private static final class RecoverPasswordComponentImpl implements RecoverPasswordCallbacks {
        private final PasswordRecoverModule passwordRecoverModule;
        private final ApplicationComponent applicationComponent;
        private final RecoverPasswordComponentImpl recoverPasswordComponentImpl = this;

        private RecoverPasswordComponentImpl(PasswordRecoverModule passwordRecoverModule,
                                             ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
            this.passwordRecoverModule = passwordRecoverModule;
        }

        /**
         * Each target gets a different presenter. The step gets RecoveryPresenter, the success
         * fragment DisclaimerPresenter, the activity RecoverPresenter, and the phone number
         * fragment SelectionPresenter.
         */
        @Override
        public void handlePasswordRecoverStep(PasswordRecoverStep target) {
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
            return RecoverPresenterModule.provideRecoverPresenter(passwordRecoverModule, Preconditions.checkNonNullResult(applicationComponent.getAnalytics()), Preconditions.checkNonNullResult(applicationComponent.getUiScheduler()));
        }

        /**
         * The seven base fields go in first, then the presenter through ManualAddressField.
         */
        private AuthenticatorRecoverPasswordActivity injectRecoverPasswordMembers(
                AuthenticatorRecoverPasswordActivity recoverPasswordActivity) {
            ActivityInjector.injectSessionManager(recoverPasswordActivity, Preconditions.checkNonNullResult(applicationComponent.getSessionManager()));
            ActivityInjector.injectEnvironment(recoverPasswordActivity, Preconditions.checkNonNullResult(applicationComponent.getEnvironment()));
            ActivityInjector.injectAnalytics(recoverPasswordActivity, Preconditions.checkNonNullResult(applicationComponent.getAnalytics()));
            ActivityInjector.injectSessionStore(recoverPasswordActivity, Preconditions.checkNonNullResult(applicationComponent.getSessionStore()));
            ActivityInjector.injectLifecycleHandler(recoverPasswordActivity, Preconditions.checkNonNullResult(applicationComponent.getActivityLifecycleHandler()));
            ActivityInjector.injectIconProvider(recoverPasswordActivity, Preconditions.checkNonNullResult(applicationComponent.getIconProvider()));
            ActivityInjector.injectDataStore(recoverPasswordActivity, Preconditions.checkNonNullResult(applicationComponent.getDataStore()));
            ManualAddressField.injectPresenter(recoverPasswordActivity, createRecoverPresenter());
            return recoverPasswordActivity;
        }

        /**
         * Takes the most inputs of any presenter here, including remote config, and builds its own
         * error classifier.
         */
        private DisclaimerPresenter createDisclaimerPresenter() {
            return DisclaimerModule.provideDisclaimerPresenter(passwordRecoverModule, Preconditions.checkNonNullResult(applicationComponent.getAnalytics()), Preconditions.checkNonNullResult(applicationComponent.getUiScheduler()), Preconditions.checkNonNullResult(applicationComponent.getPushNotificationProvider()), createErrorClassifier(), Preconditions.checkNonNullResult(applicationComponent.getRemoteConfig()));
        }

        private PasswordRecoverStep injectPasswordRecoverStepMembers(PasswordRecoverStep passwordRecoverHelper) {
            PasswordRecoverStepInjector.injectPresenter(passwordRecoverHelper, createRecoveryPresenter());
            return passwordRecoverHelper;
        }

        private RecoveryPresenter createRecoveryPresenter() {
            return RecoveryPresenterModule.provideRecoveryPresenter(passwordRecoverModule, Preconditions.checkNonNullResult(applicationComponent.getAnalytics()), Preconditions.checkNonNullResult(applicationComponent.getUiScheduler()));
        }

        private PasswordRecoverSuccessFragment injectPasswordRecoverSuccessMembers(PasswordRecoverSuccessFragment passwordRecoverSuccessFragment) {
            PasswordRecoverSuccessInjector.injectPresenter(passwordRecoverSuccessFragment, createDisclaimerPresenter());
            return passwordRecoverSuccessFragment;
        }

        /**
         * Calls createErrorClassifier again instead of reusing the one made for the disclaimer
         * presenter.
         */
        private SelectionPresenter createSelectionPresenter() {
            return SelectionModule.provideSelectionPresenter(passwordRecoverModule, Preconditions.checkNonNullResult(applicationComponent.getAnalytics()), Preconditions.checkNonNullResult(applicationComponent.getUiScheduler()), Preconditions.checkNonNullResult(applicationComponent.getPushNotificationProvider()), createErrorClassifier());
        }

        private EnterPhoneNumberFragment injectEnterPhoneNumberMembers(EnterPhoneNumberFragment enterPhoneNumberFragment) {
            EnterPhoneNumberInjector.injectPresenter(enterPhoneNumberFragment, createSelectionPresenter());
            return enterPhoneNumberFragment;
        }

        /**
         * Built from the password module and getContext(), once for each presenter that needs it.
         */
        private MacErrorClassifier createErrorClassifier() {
            return PasswordErrorModule.provideErrorClassifier(passwordRecoverModule, Preconditions.checkNonNullResult(applicationComponent.getContext()));
        }
    }
}
