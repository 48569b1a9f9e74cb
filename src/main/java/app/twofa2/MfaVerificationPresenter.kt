/*
 * Runs device verification as a state machine: a BehaviorSubject of Long codes is observed on the
 * UI scheduler, and each code triggers one step. Next-clicks request an activity id from the
 * repository, which arrives as an ActivityMfaAction error and launches the MFA challenge on the
 * view. A completed request or a successful challenge leads to a status check that either finishes
 * registration or shows a retry dialog. Every step works through the attached view, so the
 * observers start in onAttach.
 */
package app.twofa2

import analytics2.AnalyticsTracker
import app.R
import app.mfa.repository.ActivityMfaAction
import app.mfa.repository.MfaApi
import contract.MfaView
import app.widget.MobileNumbers
import au.com.valrevan.repository.mfa.model.MfaRequestResult
import au.com.valrevan.repository.twoFa.model.TwoFaQuestion
import io.reactivex.Scheduler
import io.reactivex.subjects.BehaviorSubject

public class MfaVerificationPresenter(
    private val mfaRepository: MfaApi,
    private val mUiScheduler: Scheduler,
    private val customerId: String?,
    private val mMobileNumber: String,
    private val questions: List<TwoFaQuestion>,
    private val analytics: AnalyticsTracker
   ) : MfaPresenter() {

    /**
     * Holds the current step and replays its latest code to new subscribers, so observeState sees
     * STATE_ENTER_MOBILE_NUMBER as soon as it subscribes.
     */
    private val state = BehaviorSubject.createDefault(STATE_ENTER_MOBILE_NUMBER)
    /**
     * Carries the activity id taken from an ActivityMfaAction error, and stays empty until one
     * arrives.
     */
    private val mfaActivityBehavior = BehaviorSubject.create<String>()

    public fun getMfaActivityBehavior() = mfaActivityBehavior

    public fun getState() = state

    /**
     * Shows progress, then asks the repository for a verification activity id using the customer
     * id (empty when null), the app name and the questions. The outcome is turned into a state
     * code on the UI scheduler.
     */
    private fun requestVerification() {
        view?.let { mfaView ->
            mfaView.showProgress(mfaView.getResourceString(R.string.mfa_requesting_verification))
            mfaRepository.getDeviceVerificationActivityId(
                    customerId.orEmpty(),
                    mfaView.getResourceString(R.string.mfa_app_name),
                    questions
                )
                    .observeOn(mUiScheduler).subscribe(
                analytics,
                onError = { t: Throwable ->
                    view?.hideProgress()
                    when (t) {
                        is ActivityMfaAction -> {
                            // The id is stored before the state changes because observeActivityId
                            // subscribes only once DISPLAY_ACTIVITY_ID is handled, and the
                            // BehaviorSubject then replays the stored id to it.
                            mfaActivityBehavior.onNext(t.activityId)
                            state.onNext(DISPLAY_ACTIVITY_ID)
                        }
                        else -> state.onNext(STATE_ERROR)
                    }
                },
                onComplete = {
                    view?.hideProgress()
                    state.onNext(STATE_DEVICE_VERIFIED)
                }
            )
        }
    }

    /**
     * Each activity id resets the state to mobile entry and launches the challenge with the
     * DEVICE_VERIFICATION type.
     */
    private fun observeActivityId() {
        mfaActivityBehavior.observeOn(mUiScheduler).subscribe(analytics) { activityId ->
            state.onNext(STATE_ENTER_MOBILE_NUMBER)
            view?.launchMfaChallenge(activityId, "DEVICE_VERIFICATION")
        }
    }

    private fun observeRequestResult() {
        // Challenge outcomes: success moves to the status check, failure to the retry dialog, and
        // cancel only hides progress; pending and session timeout change nothing.
        view?.getRequestResult()?.let { it.subscribe(analytics) { mfaRequestResult ->
                when (mfaRequestResult) {
                    is MfaRequestResult.Success -> state.onNext(STATE_DEVICE_VERIFIED)
                    is MfaRequestResult.Fail -> state.onNext(STATE_ERROR)
                    is MfaRequestResult.Cancel -> view?.hideProgress()
                    MfaRequestResult.Pending -> {
                        //TODO handle pending or not
                    }
                    MfaRequestResult.SessionTimeout -> {
                        //Do nothing
                    }
                }
            }
        }
    }

    /**
     * Each click on next pushes MOBILE_REQUEST, which runs requestVerification.
     */
    private fun observeMobileView() {
        val mobileView = view ?: return
        mobileView.getClickNextSubject().observeOn(mUiScheduler).subscribe(analytics) {
            state.onNext(MOBILE_REQUEST)
        }
    }

    private fun observeState() {
        state.observeOn(mUiScheduler).subscribe(analytics) { state ->

            when (state) {
                // A blank or whitespace-only mobile number gives the no-mobile hint built from the
                // app name; otherwise the hint uses MobileNumbers.lastThreeDigits of the number.
                STATE_ENTER_MOBILE_NUMBER -> {
                    view?.let { mfaView ->
                        mfaView.setMobileHint(
                            if (mMobileNumber.trim().isEmpty()) {
                                mfaView.getResourceString(
                                    R.string.mfa_description_no_mobile,
                                    mfaView.getResourceString(R.string.mfa_app_name).replace("Examplebank ", "")
                                )
                            } else {
                                mfaView.getResourceString(
                                    R.string.mfa_description_mobile,
                                    MobileNumbers.lastThreeDigits(mMobileNumber)
                                )
                            }
                        )

                        mfaView.setMobileChanged(mfaView.getResourceString(R.string.mfa_action_text, mfaView.getResourceString(R.string.mfa_action_name)))
                    }

                    observeMobileView()
                }
                MOBILE_REQUEST -> requestVerification()
                DISPLAY_ACTIVITY_ID -> observeActivityId()
                // Both a completed verification request and a successful challenge arrive here.
                STATE_DEVICE_VERIFIED -> checkDeviceVerificationStatus()
                STATE_ERROR -> showRetryError()
                else -> IllegalStateException("State ${getState()} unknown")
            }
        }
    }

    public fun showRetryError() {
        view?.showErrorDialog(R.string.mfa_retry_error)
    }

    /**
     * On completion hides progress and tells the view that registration finished; any error leads
     * to the retry dialog through STATE_ERROR.
     */
    private fun checkDeviceVerificationStatus() {
        view?.let { it.showProgress(it.getResourceString(R.string.mfa_checking_status)) }

        mfaRepository.confirmDeviceVerificationStatus().observeOn(mUiScheduler).subscribe(
                analytics,
                onError = {
                    view?.hideProgress()
                    state.onNext(STATE_ERROR)
                },
                onComplete = {
                    view?.hideProgress()
                    view?.onRegistrationFinished()
                }
        )
    }

    /**
     * Starts the challenge-result stream first, then the state stream, whose replayed initial code
     * renders the mobile-entry step right away.
     */
    override fun onAttach(view: MfaView) {
        super.onAttach(view)
        observeRequestResult()
        observeState()
    }

    override fun onPrimaryAction() {
        view?.callCustomerSupport()
    }

    override fun onSecondaryAction() {
        view?.onClickNext()
    }

    companion object {
        private const val STATE_ENTER_MOBILE_NUMBER = 1L
        private const val MOBILE_REQUEST = 2L
        private const val DISPLAY_ACTIVITY_ID = 3L
        private const val STATE_DEVICE_VERIFIED = 4L
        private const val STATE_ERROR = 5L
    }
}
