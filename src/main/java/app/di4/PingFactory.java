/*
 * Builds an AuthenticatorLocationSource from a PingService and a SchedulerSource through
 * AppModule2.providePingRepository.
 */
package app.di4;

import com.valrevan.service.api.ping.PingService;

import app.mfa.repository.AuthenticatorLocationSource;
import app.payment2.SchedulerSource;

public final class PingFactory {
    /**
     * Returns the repository itself, not a Factory, and throws NullPointerException if the module
     * returns null.
     */
    public static AuthenticatorLocationSource create(AppModule2 component, PingService pingService,
            SchedulerSource accountsStore) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(component.providePingRepository(pingService, accountsStore));
    }
}
