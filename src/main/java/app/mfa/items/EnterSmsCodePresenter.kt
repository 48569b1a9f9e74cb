/*
 * Presenter for entering an SMS code on a password view. On attach it focuses the view, then
 * subscribes on the UI scheduler to challenge preference changes and registers that subscription
 * through addToComposite. On refresh it checks the entered code's length before showing it.
 */
package app.mfa.items

import analytics2.AnalyticsTracker
import app.mfa.MfaPasswordView
import io.reactivex.Scheduler
import logging.ErrorLogger
import io.reactivex.subjects.BehaviorSubject

class EnterSmsCodePresenter(
    private val uiScheduler: Scheduler,
    val analytics: AnalyticsTracker,
    private val challengePreferenceChange: BehaviorSubject<ChallengePreference>
) : ActivityPresenter() {

    override fun onAttach(view: MfaPasswordView) {
        super.onAttach(view)
        view.requestFocus()
        watchChallengePreferences()
    }

    private fun watchChallengePreferences() {
        challengePreferenceChange.observeOn(uiScheduler)
            .subscribe(
                { preference ->
                    if (preference.availableOptions.size > 1) {
                        view?.hideMessage()
                    } else {
                        view?.showSubmitSuccess()
                    }
                },
                { ErrorLogger.logError(it, "MfaChallengeEnterSmsCode", "watchChallengePreferences", analytics) }
            )
            .addToComposite()
    }

    override fun refreshView() {
        view?.let { view ->
            val sms = view.getPassword()
                .takeIf { !it.isNullOrEmpty() && it.length == SMS_CODE_LEN }
            if (sms != null) view.showMessage(sms)
            else view.showPasswordError("Please enter a valid SMS code")
        }
    }

    companion object {
        private const val SMS_CODE_LEN = 6
    }
}
