/*
 * This builds an UnlockMacNavigator from a required ApplicationComponent and PasswordDataModule.
 * Each route method takes one screen of the unlock flow, pulls that screen's inputs from the
 * user's graph through checkNotNullFromComponent, and hands them to one of the module's provide
 * methods to make the screen's presenter. The navigator holds no presenters itself, so every route
 * call asks the module again.
 */
package app.unlock;

import app.auth.prompt.MacUnlockRegistrar;
import app.auth.prompt.RecoverSelectSheet;
import app.auth.prompt.UnlockSmsFragment;
import app.di.recover.PasswordDataModule;
import app.di6.ApplicationComponent;
import app.error.MacErrorClassifier;
import app.view.ActivityInjector;
import au.com.valrevan.authenticator.unlock.activity.AuthenticatorUnlockMacActivity;
import dagger.internal.Preconditions;

/**
 * Injects the unlock-MAC screen and its three steps. Every presenter comes from the one
 * PasswordDataModule held here, so the steps share its MAC, phone number and SMS token.
 */
public final class DaggerUnlockMacNavigator {

    /**
     * Both setters must be called before build.
     */
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private ApplicationComponent applicationComponent;

        private PasswordDataModule passwordDataModule;

        private Builder() {
        }

        /**
         * It is named userComponent but takes the ApplicationComponent. checkNotNull throws at
         * once on null, so a null graph fails here rather than at build.
         */
        public Builder userComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }

        public Builder passwordDataModule(PasswordDataModule passwordDataModule) {
            this.passwordDataModule = Preconditions.checkNotNull(passwordDataModule);
            return this;
        }

        /**
         * build throws if either setter was never called. The module is checked first, so when
         * both are missing the error names PasswordDataModule.
         */
        public UnlockMacNavigator build() {
            Preconditions.checkBuilderRequirement(passwordDataModule, PasswordDataModule.class);
            Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
            return new UnlockMacNavigatorImpl(passwordDataModule, applicationComponent);
        }
    }

    /**
     * It keeps the two inputs for its life and reads the graph again on every route call, so each
     * screen gets whatever the graph returns at that moment.
     */
    private static final class UnlockMacNavigatorImpl implements UnlockMacNavigator {
        private final PasswordDataModule passwordDataModule;
        private final ApplicationComponent applicationComponent;

        private UnlockMacNavigatorImpl(PasswordDataModule passwordDataModule, ApplicationComponent applicationComponent) {
            this.passwordDataModule = passwordDataModule;
            this.applicationComponent = applicationComponent;
        }

        @Override
        public void routeToUnlock(MacUnlockRegistrar registrant) {
            // The unlock form's presenter needs only analytics.
            registrant.setPresenter(passwordDataModule.provideRecoverFormUseCase(
                    Preconditions.checkNotNullFromComponent(applicationComponent.getAnalytics())));
        }

        @Override
        public void routeToPinEntry(UnlockSmsFragment unlockSheet) {
            // The SMS step's presenter takes analytics, the UI scheduler, the account repository
            // and an error classifier, in that order.
            unlockSheet.setPresenter(passwordDataModule.provideRecoverVerifyUseCase(
                    Preconditions.checkNotNullFromComponent(applicationComponent.getAnalytics()),
                    Preconditions.checkNotNullFromComponent(applicationComponent.getUiScheduler()),
                    Preconditions.checkNotNullFromComponent(applicationComponent.getAccountRepository()),
                    createErrorClassifier()));
        }

        @Override
        public void routeToBiometric(RecoverSelectSheet recoverSelectSheet) {
            // The select sheet takes the same four inputs as the SMS step but is given the submit
            // use case instead of the verify one.
            recoverSelectSheet.setPresenter(passwordDataModule.provideRecoverSubmitUseCase(
                    Preconditions.checkNotNullFromComponent(applicationComponent.getAnalytics()),
                    Preconditions.checkNotNullFromComponent(applicationComponent.getUiScheduler()),
                    Preconditions.checkNotNullFromComponent(applicationComponent.getAccountRepository()),
                    createErrorClassifier()));
        }

        @Override
        public void routeToActivity(AuthenticatorUnlockMacActivity activity) {
            // The seven base-activity fields are filled first, each through ActivityInjector; the
            // session store lands in the activity launcher field, as that injector shows.
            ActivityInjector.injectSessionManager(activity, Preconditions.checkNotNullFromComponent(applicationComponent.getSessionManager()));
            ActivityInjector.injectEnvironment(activity, Preconditions.checkNotNullFromComponent(applicationComponent.getEnvironment()));
            ActivityInjector.injectAnalytics(activity, Preconditions.checkNotNullFromComponent(applicationComponent.getAnalytics()));
            ActivityInjector.injectSessionStore(activity, Preconditions.checkNotNullFromComponent(applicationComponent.getSessionStore()));
            ActivityInjector.injectLifecycleHandler(activity, Preconditions.checkNotNullFromComponent(applicationComponent.getActivityLifecycleHandler()));
            ActivityInjector.injectIconProvider(activity, Preconditions.checkNotNullFromComponent(applicationComponent.getIconProvider()));
            ActivityInjector.injectDataStore(activity, Preconditions.checkNotNullFromComponent(applicationComponent.getDataStore()));
            // The activity's own presenter comes from the module and needs only analytics and the
            // UI scheduler.
            activity.setPresenter(passwordDataModule.provideRecoverStateUseCase(
                    Preconditions.checkNotNullFromComponent(applicationComponent.getAnalytics()),
                    Preconditions.checkNotNullFromComponent(applicationComponent.getUiScheduler())));
        }

        /**
         * On each call this asks the module for a classifier built from the graph's context, so
         * the SMS step and the select sheet each make their own call.
         */
        private MacErrorClassifier createErrorClassifier() {
            return passwordDataModule.provideErrorHandler(Preconditions.checkNotNullFromComponent(applicationComponent.getContext()));
        }
    }
}
