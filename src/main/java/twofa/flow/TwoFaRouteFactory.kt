/*
 * Picks the presenter for a user's two-factor route: it asks the status checker whether the stored
 * status string counts as registered, then returns either a verification presenter built with the
 * possibly null mobile number or a help presenter.
 */
package twofa.flow

import analytics2.AnalyticsTracker
import app.mfa.repository.MfaApi
import app.twofa2.MfaBasePresenter
import app.twofa2.MfaHelpPresenter
import app.twofa2.MfaVerificationPresenter2
import io.reactivex.Scheduler
import twofa.repository.TwoFaStatusChecker

class TwoFaRouteFactory(
    private val userTwoFaStatus: String,
    private val mobileNumber: String?
) {

    fun createRouteFlow(
        scheduler: Scheduler,
        mfaRepository: MfaApi,
        twoFaRepository: TwoFaStatusChecker,
        analytics: AnalyticsTracker
    ): MfaBasePresenter {
        return if (twoFaRepository.isRegistered(userTwoFaStatus)) {
            MfaVerificationPresenter2(mfaRepository, scheduler, mobileNumber, analytics)
        } else {
            MfaHelpPresenter()
        }
    }
}
