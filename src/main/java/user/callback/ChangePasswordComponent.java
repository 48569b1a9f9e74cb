/*
 * Builds an object that injects the change-password activity and gives the password fragment its
 * presenter. Its inputs are a login's ApplicationComponent and a RecoverUseCaseModule. Callers use
 * builder(), set both inputs and then call build(). The returned ChangePasswordListener keeps the
 * two inputs and reads every value from them again at each injection, so nothing is cached between
 * calls.
 */
package user.callback;

import app.di.recover.RecoverUseCaseModule;
import app.di6.ApplicationComponent;
import app.passwordrecover.PasswordRecoverFragment;
import app.view.ActivityInjector;
import au.com.valrevan.authenticator.user.view.activity.AuthenticatorChangePasswordActivity;
import dagger.internal.Preconditions;

/**
 * Injects the change-password activity and its password fragment from a login's graph and a
 * RecoverUseCaseModule; both are required.
 */
public final class ChangePasswordComponent {

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private RecoverUseCaseModule module;

        private ApplicationComponent userComponent;

        private Builder() {
        }

        public Builder module(RecoverUseCaseModule module) {
            // A null module fails here with a NullPointerException, not later at build().
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder userComponent(ApplicationComponent userComponent) {
            this.userComponent = Preconditions.checkNotNull(userComponent);
            return this;
        }

        public ChangePasswordListener build() {
            // build() throws if either setter was never called, because neither input has a
            // default.
            Preconditions.checkBuilderRequirement(module, RecoverUseCaseModule.class);
            Preconditions.checkBuilderRequirement(userComponent, ApplicationComponent.class);
            return new ChangePasswordComponentImpl(module, userComponent);
        }
    }

    private static final class ChangePasswordComponentImpl implements ChangePasswordListener {
        private final RecoverUseCaseModule module;
        private final ApplicationComponent c;

        private ChangePasswordComponentImpl(RecoverUseCaseModule module, ApplicationComponent c) {
            this.module = module;
            this.c = c;
        }

        @Override
        public void injectInto(AuthenticatorChangePasswordActivity activity) {
            // Each getter result is checked, so if the component returns null for any of these
            // seven values, the call throws before the activity receives it. The values are read
            // again on every call.
            ActivityInjector.injectSessionManager(activity, Preconditions.checkNotNullFromComponent(c.getSessionManager()));
            ActivityInjector.injectEnvironment(activity, Preconditions.checkNotNullFromComponent(c.getEnvironment()));
            ActivityInjector.injectAnalytics(activity, Preconditions.checkNotNullFromComponent(c.getAnalytics()));
            ActivityInjector.injectSessionStore(activity, Preconditions.checkNotNullFromComponent(c.getSessionStore()));
            ActivityInjector.injectLifecycleHandler(activity, Preconditions.checkNotNullFromComponent(c.getActivityLifecycleHandler()));
            ActivityInjector.injectIconProvider(activity, Preconditions.checkNotNullFromComponent(c.getIconProvider()));
            ActivityInjector.injectDataStore(activity, Preconditions.checkNotNullFromComponent(c.getDataStore()));
        }

        @Override
        public void onPasswordRulesReceived(PasswordRecoverFragment fragment) {
            // A new presenter is built on every call. The analytics, UI scheduler, account
            // repository, remote config and secure token store come from the component, and the
            // module makes the error handler from the component's context.
            fragment.setPresenter(module.provideRecoverPasswordUseCase(
                    Preconditions.checkNotNullFromComponent(c.getAnalytics()),
                    Preconditions.checkNotNullFromComponent(c.getUiScheduler()),
                    Preconditions.checkNotNullFromComponent(c.getAccountRepository()),
                    Preconditions.checkNotNullFromComponent(c.getRemoteConfig()),
                    module.provideErrorHandler(Preconditions.checkNotNullFromComponent(c.getContext())),
                    Preconditions.checkNotNullFromComponent(c.getSecureTokenStore())));
        }
    }
}
