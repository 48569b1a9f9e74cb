package di;

import app.clocksync.ClockSyncFactory;
import app.di6.ApplicationComponent;
import app.mfa.callbacks.MfaTransactionCallbacks;
import au.com.valrevan.authenticator.mfa.view.activity.MfaTimedChallengeFragment;
import dagger.internal.Preconditions;

/**
 * Injects the MFA challenge's timed (soft-lock) step with the countdown its ClockSyncFactory builds
 * from a login's graph; both are required. Written as Dagger generates a component (the first
 * commit holds only its caller).
 */
public final class SoftLockComponent {

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private ApplicationComponent userComponent;

        private ClockSyncFactory clockSyncFactory;

        private Builder() {
        }

        public Builder userComponent(ApplicationComponent userComponent) {
            this.userComponent = Preconditions.checkNotNull(userComponent);
            return this;
        }

        public Builder clockSyncFactory(ClockSyncFactory clockSyncFactory) {
            this.clockSyncFactory = Preconditions.checkNotNull(clockSyncFactory);
            return this;
        }

        public MfaTransactionCallbacks build() {
            Preconditions.checkBuilderRequirement(userComponent, ApplicationComponent.class);
            Preconditions.checkBuilderRequirement(clockSyncFactory, ClockSyncFactory.class);
            ApplicationComponent c = userComponent;
            ClockSyncFactory factory = clockSyncFactory;
            return fragment -> fragment.presenter = factory.create(c.getUiScheduler(), c.getIoScheduler(), c.getAnalytics(), c.getFlagService());
        }
    }
}
