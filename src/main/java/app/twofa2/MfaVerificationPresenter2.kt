/*
 * Drives device verification as a small state machine held in stateRelay. The primary button
 * pushes 3, which requests an activity id; success moves straight to 6, while an ActivityMfaAction
 * error stores its id in activityRelay and moves to 5, which launches the MFA challenge and resets
 * to 1. A Success result from the view then moves to 6, which confirms the verification status and
 * calls onCancel on the view when that completes. Because the relay replays its latest value, a
 * state saved to the bundle and restored later re-runs that step on the state subscription.
 */
package app.twofa2

import analytics.NavigationController
import analytics.ScreenRoute
import analytics2.AnalyticsTracker
import analytics2.trackScreenWithSuffix
import android.os.Bundle
import app.mfa.repository.ActivityMfaAction
import app.mfa.repository.MfaApi
import app.rx.requireValue
import app.screens.AppScreen
import au.com.valrevan.repository.mfa.model.MfaRequestResult
import io.reactivex.Scheduler
import io.reactivex.subjects.BehaviorSubject
import res.DrawableRes
import res.Strings
import views.MfaView2

class MfaVerificationPresenter2(
    private val mfaRepository: MfaApi,
    private val mUiScheduler: Scheduler,
    private val activityId: String?,
    private val analytics: AnalyticsTracker
) : MfaBasePresenter() {
    // 1 = initial, 3 = request code, 5 = observe activity id, 6 = confirm verification
    val stateRelay = BehaviorSubject.createDefault(1L)
    /**
     * Carries the activity id from a code request to the challenge launch; it replays the latest
     * id to the subscriber created in state 5.
     */
    val activityRelay = BehaviorSubject.create<String>()

    /**
     * Subscribed when state 5 is handled, so it receives the id pushed just before in
     * requestMfaCode. Each id resets the state to 1 first, so the saved state no longer points at
     * the launch step.
     */
    private fun observeActivityId() {
        activityRelay.observeOn(mUiScheduler).subscribe(analytics) {
            stateRelay.onNext(1L)
            view?.launchMfaChallenge(it, "DEVICE_VERIFICATION")
        }
    }

    private fun observeMfaResult() {
        // Nothing is subscribed if no view is attached. Success advances to state 6, Fail shows an
        // error, Cancel only hides the progress dialog, and timeout or pending are ignored.
        view?.getRequestResults()?.run {
            subscribe(analytics) {
                when (it) {
                    is MfaRequestResult.Success -> {
                        stateRelay.onNext(6L)
                    }
                    is MfaRequestResult.Fail -> {
                        view?.showError()
                    }
                    is MfaRequestResult.Cancel -> {
                        view?.hideProgressDialog()
                    }
                    is MfaRequestResult.SessionTimeout -> {
                    }
                    is MfaRequestResult.Pending -> {
                    }
                }
            }
        }
    }

    private fun observeState() {
        val stateUpdates = stateRelay.observeOn(mUiScheduler)
        // The replayed current value is dispatched too; 1 does nothing, so a fresh presenter waits
        // for the primary button.
        stateUpdates.subscribe(analytics) {
            when (it) {
                1L -> {
                    // initial state
                }
                3L -> {
                    requestMfaCode()
                }
                5L -> {
                    observeActivityId()
                }
                6L -> {
                    confirmVerificationStatus()
                }
                else -> {
                    IllegalStateException("State $stateRelay unknown")
                }
            }
        }
    }

    private fun confirmVerificationStatus() {
        view?.run {
            showProgressDialog(getResourceString(Strings.verifyingDevice))
        }

        val statusRequest = mfaRepository.confirmDeviceVerificationStatus()
            .observeOn(mUiScheduler)
        // Both outcomes hide the progress dialog first; an error then shows an error, while
        // completion calls onCancel on the view.
        statusRequest.subscribe(analytics, onError = {
            view?.run {
                hideProgressDialog()
                showError()
            }
        }) {
            view?.run {
                hideProgressDialog()
                onCancel()
            }
        }
    }

    private fun requestMfaCode() {
        view?.run {
            showProgressDialog(getResourceString(Strings.requestingCode))
            // A null activityId is sent as an empty string; the request is only made while a view
            // is attached, since it sits inside view?.run.
            val mfaRequest = mfaRepository.getDeviceVerificationActivityId(
                activityId.orEmpty(),
                getResourceString(Strings.verificationCodeType))
                .observeOn(mUiScheduler)
            mfaRequest.subscribe(analytics, onError = {
                view?.hideProgressDialog()
                if (it is ActivityMfaAction) {
                    // An ActivityMfaAction error means a challenge is needed: its id is pushed
                    // before state 5 so the new activity subscriber gets it on replay.
                    activityRelay.onNext(it.activityId)
                    stateRelay.onNext(5L)
                } else {
                    view?.showError()
                }
            }) {
                view?.hideProgressDialog()
                // A success with no challenge skips straight to confirming the verification
                // status.
                stateRelay.onNext(6L)
            }

        }
    }


    override fun onPrimaryAction() {
        stateRelay.onNext(3L)
    }

    override fun restoreInstanceState(savedInstanceState: Bundle?) {
        super.restoreInstanceState(savedInstanceState)
        savedInstanceState?.run {
            // -1 marks a missing key and becomes null so nothing is pushed; a bundle saved in
            // state 3, for example, pushes 3 again and re-requests a code.
            var stateState: Long? = savedInstanceState.getLong("arg_state", -1)
            if (stateState == -1L) stateState = null
            stateState?.run {
                stateRelay.onNext(this)
            }
        }
    }

    override fun saveInstanceState(outState: Bundle) {
        super.saveInstanceState(outState)
        // requireValue holds because the relay is created with the default 1.
        outState.putLong("arg_state", stateRelay.requireValue())
    }

    /**
     * The result and state subscriptions start on each attach, before the view is filled.
     */
    override fun onAttach(view: MfaView2) {
        super.onAttach(view)
        observeMfaResult()
        observeState()
        view.run {
            setIcon(DrawableRes.verifyDeviceIcon)
            setTitle(Strings.verifyDeviceTitle)
            setSubTitleText(getResourceString(Strings.verifyDeviceDescription))
            setButtonLabel(Strings.verifyDeviceButton)

            analytics.trackScreenWithSuffix(AppScreen.LOGIN_VERIFY_NEXT.label)
            NavigationController.checkScreen(ScreenRoute.m_onboarding_mfa_verification)
        }
    }
}
