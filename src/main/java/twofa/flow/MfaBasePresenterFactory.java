/*
 * Hands the scheduler and the three dependencies to the module's createRouteFlow in that order and
 * returns its presenter. If the module returns null, checkNotNullFromProvides throws a
 * NullPointerException instead of passing null on.
 */
package twofa.flow;

import analytics2.AnalyticsTracker;
import app.mfa.repository.MfaApi;
import app.twofa2.MfaBasePresenter;
import io.reactivex.Scheduler;
import twofa.repository.TwoFaStatusChecker;
import dagger.internal.Preconditions;

/** Provides the loading step's presenter from its {@link TwoFaRouteFactory}, as FragmentInjectorComponent calls it. */
public final class MfaBasePresenterFactory {
  private MfaBasePresenterFactory() {}

  public static MfaBasePresenter create(TwoFaRouteFactory module, Scheduler scheduler, MfaApi mfaRepository,
      TwoFaStatusChecker twoFaRepository, AnalyticsTracker analytics) {
    return Preconditions.checkNotNullFromProvides(module.createRouteFlow(scheduler, mfaRepository, twoFaRepository, analytics));
  }
}
