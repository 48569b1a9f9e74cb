/*
 * Stores the user's two-factor status string and, on each call, builds a TwoFaQuestionPresenter2
 * from it with the supplied analytics, status checker, scheduler, token provider and auth service,
 * passing null as the last argument.
 */
package twofa.flow

import analytics2.AnalyticsTracker
import app.auth3.AuthService
import app.token.TokenProvider
import app.twofa2.TwoFaPresenterBase
import app.twofa2.TwoFaQuestionPresenter2
import io.reactivex.Scheduler
import twofa.repository.TwoFaStatusChecker

class TwoFaStatusFlowFactory(private val userTwoFaStatus: String) {

    fun createStatusFlow(
        scheduler: Scheduler,
        twoFaRepository: TwoFaStatusChecker,
        rsaRepository: TokenProvider,
        userRepository: AuthService,
        analytics: AnalyticsTracker
    ): TwoFaPresenterBase {
        return TwoFaQuestionPresenter2(analytics, userTwoFaStatus, twoFaRepository, scheduler, rsaRepository, userRepository, null)
    }
}
