package app.recover.callbacks;

import app.auth.StatusModel;
import app.di.recover.MacDateOfBirthModule;
import app.di.recover.MacEmailModule;
import app.di.recover.MacErrorModule;
import app.di.recover.MacNameModule;
import app.di.recover.MacSupportModule;
import app.di.recover.RecoverMacModule;
import app.di6.ApplicationComponent;
import app.error.MacErrorClassifier;
import app.mfa.phone.MacRecoverAltInjector;
import app.mfa.phone.MacRecoverStepInjector;
import app.mfa.phone.RecoverEmailInjector;
import app.passphrase.DateOfBirthPresenterBase;
import app.passphrase.EmailPresenterBase;
import app.passphrase.NamePresenterBase;
import app.passphrase.SupportPresenter;
import recover.action.MacRecoverAltStep;
import recover.action.MacRecoverStep;
import app.view.ActivityInjector;
import injection.Preconditions;

import au.com.valrevan.authenticator.recover.view.activity.AuthenticatorRecoverMacActivity;
import au.com.valrevan.authenticator.recover.view.activity.RecoverEmailFragment;

/**
 * Injects the MAC recovery activity and its steps. Every presenter is built from the one
 * RecoverMacModule held by this component.
 */
public final class RecoverMacComponent {

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private RecoverMacModule recoverMacModule;

        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        /**
         * Optional. Null is rejected here, but leaving it unset lets build() make a default.
         */
        public Builder recoverMacModule(RecoverMacModule recoverMacModule) {
            this.recoverMacModule = Preconditions.checkNonNull(recoverMacModule);
            return this;
        }

        public Builder appComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNonNull(applicationComponent);
            return this;
        }

        /**
         * A missing module is replaced with a new one, while a missing application component fails
         * the build.
         */
        public RecoverMacCallbacks build() {
            if (recoverMacModule == null) {
                recoverMacModule = new RecoverMacModule();
            }
            Preconditions.checkBuilderSet(applicationComponent, ApplicationComponent.class);
            return new RecoverMacComponentImpl(recoverMacModule, applicationComponent);
        }
    }

    private static final class RecoverMacComponentImpl implements RecoverMacCallbacks {
        private final RecoverMacModule recoverMacModule;
        private final ApplicationComponent applicationComponent;
        private final RecoverMacComponentImpl recoverMacComponentImpl = this;

        private RecoverMacComponentImpl(RecoverMacModule recoverMacModule, ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
            this.recoverMacModule = recoverMacModule;
        }

        /**
         * Handler names and presenter types differ. Code entry gets SupportPresenter, verification
         * gets EmailPresenterBase, resend gets NamePresenterBase, and the activity gets
         * DateOfBirthPresenterBase.
         */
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
         * Nothing is cached here, so the module method runs again on each injection.
         */
        private SupportPresenter createSupportPresenter() {
            return MacSupportModule.provideSupportPresenter(recoverMacModule, Preconditions.checkNonNullResult(applicationComponent.getAnalytics()), Preconditions.checkNonNullResult(applicationComponent.getUiScheduler()));
        }

        /**
         * Steps receive only their presenter. Only the activity also takes the seven base fields.
         */
        private MacRecoverStep injectRecoverMacHelperMembers(MacRecoverStep macRecoverHelper) {
            MacRecoverStepInjector.injectPresenter(macRecoverHelper, createSupportPresenter());
            return macRecoverHelper;
        }

        /**
         * This is the only MAC presenter that also needs push notifications and an error
         * classifier. The classifier is built fresh for this call.
         */
        private EmailPresenterBase createEmailPresenter() {
            return MacEmailModule.provideEmailPresenter(recoverMacModule, Preconditions.checkNonNullResult(applicationComponent.getAnalytics()), Preconditions.checkNonNullResult(applicationComponent.getUiScheduler()), Preconditions.checkNonNullResult(applicationComponent.getPushNotificationProvider()), createErrorClassifier());
        }

        private RecoverEmailFragment injectRecoverMacDetailsMembers(RecoverEmailFragment recoverMacDetailsFragment) {
            RecoverEmailInjector.injectPresenter(recoverMacDetailsFragment, createEmailPresenter());
            return recoverMacDetailsFragment;
        }

        private NamePresenterBase createNamePresenter() {
            return MacNameModule.provideNamePresenter(recoverMacModule, Preconditions.checkNonNullResult(applicationComponent.getAnalytics()), Preconditions.checkNonNullResult(applicationComponent.getUiScheduler()));
        }

        private MacRecoverAltStep injectRecoverMacCheckMembers(MacRecoverAltStep macRecoverCheckHelper) {
            MacRecoverAltInjector.injectPresenter(macRecoverCheckHelper, createNamePresenter());
            return macRecoverCheckHelper;
        }

        private DateOfBirthPresenterBase createDateOfBirthPresenter() {
            return MacDateOfBirthModule.provideDateOfBirthPresenter(recoverMacModule, Preconditions.checkNonNullResult(applicationComponent.getAnalytics()), Preconditions.checkNonNullResult(applicationComponent.getUiScheduler()));
        }

        /**
         * The seven base fields go in first, then the date of birth presenter through StatusModel.
         */
        private AuthenticatorRecoverMacActivity injectRecoverMacMembers(AuthenticatorRecoverMacActivity recoverMacActivity) {
            ActivityInjector.injectSessionManager(recoverMacActivity, Preconditions.checkNonNullResult(applicationComponent.getSessionManager()));
            ActivityInjector.injectEnvironment(recoverMacActivity, Preconditions.checkNonNullResult(applicationComponent.getEnvironment()));
            ActivityInjector.injectAnalytics(recoverMacActivity, Preconditions.checkNonNullResult(applicationComponent.getAnalytics()));
            ActivityInjector.injectSessionStore(recoverMacActivity, Preconditions.checkNonNullResult(applicationComponent.getSessionStore()));
            ActivityInjector.injectLifecycleHandler(recoverMacActivity, Preconditions.checkNonNullResult(applicationComponent.getActivityLifecycleHandler()));
            ActivityInjector.injectIconProvider(recoverMacActivity, Preconditions.checkNonNullResult(applicationComponent.getIconProvider()));
            ActivityInjector.injectDataStore(recoverMacActivity, Preconditions.checkNonNullResult(applicationComponent.getDataStore()));
            StatusModel.injectPresenter(recoverMacActivity, createDateOfBirthPresenter());
            return recoverMacActivity;
        }

        /**
         * Reads getContext() from the application component each time a classifier is made.
         */
        private MacErrorClassifier createErrorClassifier() {
            return MacErrorModule.provideErrorClassifier(recoverMacModule, Preconditions.checkNonNullResult(applicationComponent.getContext()));
        }
    }
}
