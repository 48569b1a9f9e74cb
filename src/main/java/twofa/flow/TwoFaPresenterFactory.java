/*
 * Forwards the scheduler and four dependencies to the module's createStatusFlow in parameter
 * order, the TokenProvider as rsaRepository and the AuthService as userRepository, and returns the
 * presenter. checkNotNullFromProvides throws a NullPointerException if the module returns null.
 */
package twofa.flow;

import analytics2.AnalyticsTracker;
import app.auth3.AuthService;
import app.token.TokenProvider;
import app.twofa2.TwoFaPresenterBase;
import dagger.internal.Preconditions;
import io.reactivex.Scheduler;
import twofa.repository.TwoFaStatusChecker;

/** Provides the setup step's presenter from its {@link TwoFaStatusFlowFactory}, as FragmentDComponent calls it. */
public final class TwoFaPresenterFactory {
  private TwoFaPresenterFactory() {}

  public static TwoFaPresenterBase create(TwoFaStatusFlowFactory module, Scheduler scheduler,
      TwoFaStatusChecker twoFaRepository, TokenProvider rsaRepository, AuthService userRepository,
      AnalyticsTracker analytics) {
    return Preconditions.checkNotNullFromProvides(
        module.createStatusFlow(scheduler, twoFaRepository, rsaRepository, userRepository, analytics));
  }
}
