/*
 * Static helper that has AppModule2.provideSeedRepository build a SeedProvider from a
 * UserAccountRepository, a SchedulerSource, a SeedService, a DeviceId and a
 * UserAccountEnvironment, passed in that order. It throws NullPointerException if the result is
 * null.
 */
package app.di4;

import au.com.valrevan.repository.useraccount.model.UserAccountEnvironment;

import com.valrevan.service.api.zaldelia.SeedService;

import app.payment2.SchedulerSource;
import device.DeviceId;
import app.mfa.repository.SeedProvider;
import app.useraccount.UserAccountRepository;

public final class ZaldeLiaFactory {
  public static SeedProvider provideSeedRepository(AppModule2 instance,
      UserAccountRepository audit, SchedulerSource imaging, SeedService seedService,
      DeviceId deviceId, UserAccountEnvironment marketShare) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideSeedRepository(audit, imaging, seedService, deviceId, marketShare));
  }
}
