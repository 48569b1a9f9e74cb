/*
 * Presenter that drives the MFA status view from the challenge preference and lifecycle callbacks.
 * On attach it watches the shared ChallengePreference subject. On start it looks up the user's
 * business channels to pick a support number for the code-error message. On stop it records an
 * analytics click and cancels the pending activity. Resume shows the failure state and pause shows
 * the retry control.
 */
package app.mfa.items

import analytics2.AnalyticsTracker
import analytics2.trackItemClick
import app.mfa.MfaStatusView
import app.mfa.repository.MfaApi
import app.useraccount.UserAccountRepository
import au.com.valrevan.repository.support.model.UserBusinessChannel
import io.reactivex.Scheduler
import support.SupportNumberProvider
import timber.log.Timber

class MfaChallengePresenter2(
    private val uiScheduler: Scheduler,
    private val analytics: AnalyticsTracker,
    private val supportRepository: SupportNumberProvider,
    private val mfaRepository: MfaApi,
    private val userAccountRepository: UserAccountRepository,
    private val activityId: String,
    private val challengePreferenceChange: io.reactivex.subjects.BehaviorSubject<ChallengePreference>
) : DetailsPresenter() {

    private fun watchChallengePreference() {
        challengePreferenceChange.observeOn(uiScheduler)
            .subscribe(
                { preference ->
                    if (preference.availableOptions.size > 1) {
                        view?.hideAll()
                        view?.hideFailure()
                    } else {
                        view?.showDone()
                        view?.showSuccessAnimation()
                    }
                },
                {
                    analytics.logException(it)
                }
            )
            .addToComposite()
    }

    override fun onAttach(view: MfaStatusView) {
        super.onAttach(view)
        watchChallengePreference()
    }

    override fun onStart() {
        supportRepository.getUserBusinessChannels()
            .observeOn(uiScheduler)
            .subscribe(analytics) {
                // A support number is only specific to a channel when the user has exactly one
                // channel. For example, [AO] gives the AO international number, while [AO, BB] or
                // an empty list falls back to the general phone number.
                val number = when {
                    it.size == 1 && it.contains(UserBusinessChannel.AO) -> supportRepository.getAoInternationalNumber()
                    it.size == 1 && it.contains(UserBusinessChannel.BB) -> supportRepository.getBbInternationalNumber()
                    else -> supportRepository.getPhoneNumber()
                }
                view?.showCodeError(number)
            }
    }

    override fun onStop() {
        // The mac can be null. In that case the analytics mac_id parameter is sent as an empty
        // string.
        val defaultBusinessMac = userAccountRepository.getUserAccount().mac
        analytics.trackItemClick(
            eventItem = "Can't access other device",
            screenName = "Login authenticator other-device",
            additionalParams = listOf("mac_id" to (defaultBusinessMac ?: ""))
        )
        // Cancels the activity identified by activityId. Only on completion is the view returned
        // to idle with retry hidden. Errors are logged through Timber and leave the view
        // unchanged.
        mfaRepository.cancelActivity(activityId = activityId)
            .observeOn(uiScheduler)
            .subscribe(analytics, onError = { Timber.e(it) }, onComplete = {
                view?.showIdle()
                view?.hideRetry()
            })
    }

    override fun onResume() {
        view?.showFailure()
    }

    override fun onPause() {
        view?.showRetry()
    }
}
