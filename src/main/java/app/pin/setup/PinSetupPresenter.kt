/*
 * Validates a new PIN, verifies it with the auth service, then offers biometric login before
 * moving to the login options screen. Progress is held as a Long state in a BehaviorSubject:
 * verifyPin pushes CONFIRM_BIOMETRIC, enableLogin and disableLogin push DONE, and observeState,
 * subscribed in onAttach, maps each state to view calls on mUiScheduler. Because the subject keeps
 * its latest value, a view attached later still receives the current state.
 */
package app.pin.setup

import android.content.Context
import analytics.events.BiometricsSetupApprovedEvent
import analytics.events.BiometricsSetupRejectedEvent
import analytics2.AnalyticsTracker
import analytics2.trackEvent
import app.auth3.AuthService
import app.authenticator.NavigatorImpl
import app.authenticator.R
import app.mvp.MvpScreenView
import au.com.valrevan.utils.isRooted
import app.payment2.PinValidator
import io.reactivex.Scheduler
import app.pin.PinSetupLabels.PinSetupScreen
import io.reactivex.subjects.BehaviorSubject

/**
 * Presenter for the PIN input for login setup.
 *
 * Submits the received pin to the repository and then enables or disables biometric login.
 */
class PinSetupPresenter(private val userRepository: AuthService,
                        private val mUiScheduler: Scheduler,
                        private val analytics: AnalyticsTracker,
                        private val mPinSetupUtil: PinValidator,
                        private val context: Context) : PinSetupBasePresenter() {

    /**
     * Starts at STATE_ENTER_PIN, so the first observer immediately gets showSuccess.
     */
    private val stateSubject: BehaviorSubject<Long> = BehaviorSubject.createDefault(STATE_ENTER_PIN)

    /**
     * Tracking happens on construction, before any view is attached.
     */
    init {
        analytics.trackEvent("auth_30_welcome_cta")

        analytics.sendScreenView(PinSetupScreen())
    }

    private fun showResourceError(resource: Int) {
        view?.let {
            it.showError(it.getResourceString(resource))
        }
    }

    /**
     * On success the state moves to CONFIRM_BIOMETRIC; errors show their message on the view.
     */
    private fun verifyPin(pin: String) {
        userRepository.checkOtpUnlock(pin).observeOn(mUiScheduler).subscribe(
                analytics,
                onError = { error ->
                    view?.showError(error.message!!)
                },
                onSuccess = {
                    getState().onNext(CONFIRM_BIOMETRIC)
                })
    }

    private fun observeState() {
        stateSubject.observeOn(mUiScheduler).subscribe(
                analytics,
                onNext = { state ->
                    when (state) {
                        STATE_ENTER_PIN -> view?.showSuccess()
                        // When biometrics are set up the view shows loading and the state waits
                        // for enableLogin or disableLogin to push DONE; otherwise DONE is pushed
                        // straight away. With no view attached nothing changes.
                        CONFIRM_BIOMETRIC -> {
                            view?.let {
                                if (userRepository.isBiometricSetUp()) {
                                    it.showLoading()
                                } else {
                                    getState().onNext(DONE)
                                }
                            }
                        }
                        COMPLETE_BIOMETRIC -> {}
                        DONE -> finishPinSetup()
                        // Unknown states are not thrown
                        else -> IllegalStateException("State ${getState()} unknown")
                    }
                })
    }

    private fun finishPinSetup() {
        view?.hideLoading()
        showSetupMessage()
    }

    /**
     * Opens the login options screen, passing whether the device reports as rooted.
     */
    private  fun showSetupMessage() {
        view?.openIntent(
                NavigatorImpl.Intents.loginOptionsIntent(isRooted = context.isRooted))
    }

    /**
     * Exposes the subject itself, so callers can push states as well as observe them.
     */
    fun getState(): BehaviorSubject<Long> {
        return stateSubject
    }

    /**
     * DONE is pushed without waiting for enableBiometric to complete, so navigation can start
     * before the change lands; disableLogin does the same.
     */
    override fun enableLogin() {
        analytics.sendEvent2(BiometricsSetupApprovedEvent())

        userRepository.enableBiometric().observeOn(mUiScheduler).subscribe(
                analytics,
                skipComposite = true)

        stateSubject.onNext(DONE)
    }

    override fun disableLogin() {
        analytics.sendEvent2(BiometricsSetupRejectedEvent())

        userRepository.disableBiometric().observeOn(mUiScheduler).subscribe(
                analytics,
                skipComposite = true)

        stateSubject.onNext(DONE)
    }

    /**
     * enterPin is called once per entry: PIN1_ACCEPTED calls navigateBack, PIN2_ACCEPTED sends the
     * PIN to verifyPin, and weak, mismatched or invalid PINs show a string resource error. Any
     * result not listed throws.
     */
    override fun submitPin(pin: String) {
        when (val result = mPinSetupUtil.enterPin(pin)) {
            PinValidator.PinResult.WEAK_PIN_REPEATED_NUMBERS ->
                showResourceError(R.string.weak_pin_repeated_numbers)
            PinValidator.PinResult.WEAK_PIN_SEQUENTIAL_NUMBERS ->
                showResourceError(R.string.weak_pin_sequential_numbers)
            PinValidator.PinResult.WEAK_PIN_DOB -> {
                // Date of birth checks are not handled
            }
            PinValidator.PinResult.PIN1_ACCEPTED -> view?.navigateBack()
            PinValidator.PinResult.PIN2_ACCEPTED -> verifyPin(pin)
            PinValidator.PinResult.PINS_MISMATCH -> showResourceError(R.string.pin_mismatch)
            PinValidator.PinResult.PIN_INVALID -> showResourceError(R.string.invalid_pin_format)
            else -> throw RuntimeException("No operation determined on pin " + result)
        }
    }

    override fun onAttach(view: MvpScreenView) {
        super.onAttach(view)
        observeState()
    }

    /**
     * State values carried by stateSubject; COMPLETE_BIOMETRIC is handled as a no-op in
     * observeState.
     */
    companion object {
        private const val STATE_ENTER_PIN = 1L
        private const val CONFIRM_BIOMETRIC = 2L
        private const val DONE = 3L
        private const val COMPLETE_BIOMETRIC = 4L
    }
}
