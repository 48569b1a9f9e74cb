/*
 * Shared password-entry behaviour for the change and recover flows. One PasswordValidator,
 * checking four rules, drives both the live per-keystroke control states and the messages shown
 * for a rejected password. Subclasses only supply where the password and mac live and how the
 * password is saved.
 */
package app.password

import analytics2.AnalyticsTracker
import app.auth3.AuthService
import app.error.MacErrorClassifier
import app.passphrase.UpdatePasswordPresenter
import app.validation.PasswordValidator
import io.reactivex.Scheduler

abstract class ChangePasswordPresenterBase(
    analytics: AnalyticsTracker,
    userRepository: AuthService,
    uiScheduler: Scheduler,
    errorHandler: MacErrorClassifier,
    disclaimer: String
) : UpdatePasswordPresenter(
    analytics,
    userRepository,
    uiScheduler,
    errorHandler,
    disclaimer
) {

    /**
     * A single validator instance is shared by typing feedback, rejection handling and
     * getPasswordValidator, so all three apply the same four rules.
     */
    private val passwordValidator = PasswordValidator()

    override fun getPasswordValidator() = passwordValidator

    /**
     * Each failed rule fires its own view call independently. A password that is too short and has
     * no non-letter triggers two calls.
     */
    override fun handleInvalidPassword(password: String) {
        view?.run {
            if (!passwordValidator.hasValidLength(password)) showSuccessMessage()
            if (!passwordValidator.hasNoRepeatedRun(password)) showWaiting()
            if (!passwordValidator.hasAtLeastTwoLetters(password)) showTokenError()
            if (!passwordValidator.hasNonLetter(password)) showLoadingMessage()
        }
    }

    /**
     * Sets a fixed input configuration on attach-time setup. Nothing happens when no view is
     * attached.
     */
    override fun configureInputs() {
        view?.run {
            setCallEnabled(false)
            setPushEnabled(true)
            setTokenEnabled(true)
            setFingerprintEnabled(true)
            setPinEnabled(true)
            setBiometricOption(false)
            setEmailEnabled(false)
        }
    }

    /**
     * Re-evaluated on every keystroke. Each rule's result toggles one view control, so, for
     * example, a password of valid length with no non-letter sets auto-submit true and SMS false.
     */
    override fun onPasswordTyped(password: String) {
        view?.run {
            setAutoSubmit(passwordValidator.hasValidLength(password))
            setVoiceEnabled(passwordValidator.hasNoRepeatedRun(password))
            setFaceEnabled(passwordValidator.hasAtLeastTwoLetters(password))
            setSmsEnabled(passwordValidator.hasNonLetter(password))
        }
    }
}
