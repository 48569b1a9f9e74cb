package twofa.flow;

import analytics2.AnalyticsTracker;
import app.mfa.repository.MfaApi;
import app.twofa2.MfaPresenter;
import io.reactivex.Scheduler;
import dagger.internal.Preconditions;

/** Provides the mobile step's presenter from its {@link MfaFlowFactory}, as ProfileFragmentComponent calls it. */
public final class MfaPresenterFactory {
  private MfaPresenterFactory() {}

  public static MfaPresenter create(MfaFlowFactory module, Scheduler scheduler, MfaApi mfaRepository,
      AnalyticsTracker analytics) {
    return Preconditions.checkNotNullFromProvides(module.createMfaFlow(scheduler, mfaRepository, analytics));
  }
}
