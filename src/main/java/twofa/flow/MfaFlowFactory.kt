/*
 * Holds a user name, mobile number and question list, and on each call builds a new
 * MfaVerificationPresenter from them plus the scheduler, repository and analytics passed in,
 * returned as an MfaPresenter.
 */
package twofa.flow

import analytics2.AnalyticsTracker
import app.mfa.repository.MfaApi
import app.twofa2.MfaPresenter
import app.twofa2.MfaVerificationPresenter
import au.com.valrevan.repository.twoFa.model.TwoFaQuestion
import io.reactivex.Scheduler

class MfaFlowFactory(
    private val userName: String?,
    private val mobileNumber: String,
    private val questions: List<TwoFaQuestion>
) {

    fun createMfaFlow(
        scheduler: Scheduler,
        mfaRepository: MfaApi,
        analytics: AnalyticsTracker
    ): MfaPresenter {
        return MfaVerificationPresenter(mfaRepository, scheduler, userName, mobileNumber, questions, analytics)
    }
}
