/*
 * Contract for the device setup screen. It has enable switches for fingerprint, token, SMS, call,
 * push, PIN, face, email and voice. It also has the pairing, secret input, authorisation and
 * confirmation screens, plus progress dialog, notice, skip and retry controls. It inherits the
 * error dialog calls from ErrorDialogState. deviceId is an Observable stream, and requestResult is
 * a BehaviorSubject that holds the latest MfaRequestResult for subscribers.
 */
package contract

import android.app.Activity
import io.reactivex.disposables.Disposable as DialogOption
import au.com.valrevan.mvp.MvpView
import au.com.valrevan.repository.mfa.model.MfaRequestResult
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

interface DeviceSetupView : MvpView, ErrorDialogState {
    fun setFingerprintEnabled(enabled: Boolean)

    fun setTokenEnabled(enabled: Boolean)
    fun showTokenError()

    fun setSmsEnabled(enabled: Boolean)

    fun setCallEnabled(enabled: Boolean)

    fun setPushEnabled(enabled: Boolean)

    fun setPinEnabled(enabled: Boolean)

    fun setFaceEnabled(enabled: Boolean)

    fun setEmailEnabled(enabled: Boolean)

    fun setVoiceEnabled(enabled: Boolean)

    fun showDeviceName(nickname: String)

    fun setAutoSubmit(autoSubmit: Boolean)

    fun showSetupError(title: String, message: String)

    fun showAuthorisation()

    fun showConfirmation()

    fun showSecretInput(inputHint: String, warning: String)

    fun showPairing(qrCode: String, secretCode: String)

    fun showChannelError(message: String)

    fun setBiometricOption(available: Boolean)

    /**
     * Exposed as an Observable rather than a plain String.
     */
    val deviceId: Observable<String>

    fun showRemindLater()

    fun showNoticeDialog()

    fun requestFocus()

    val isAppInstalled: Boolean

    fun getHostActivity(): Activity

    fun isDeviceTrusted(): Boolean
    fun displayNotice(notice: String)
    fun hideNotice()
    fun showSkip()
    fun hideSkip()

    /**
     * Takes any number of Disposable values alongside the message, including none.
     */
    fun showProgressDialog(message: String, vararg dialogOptions: DialogOption)
    fun hideProgressDialog()

    fun showSuccessMessage()
    fun showLoadingMessage()
    fun showRetryButton()

    fun clearFields()

    fun selectStep(step: Int)

    /**
     * Exposed as a BehaviorSubject rather than a plain result.
     */
    val requestResult: BehaviorSubject<MfaRequestResult>

    fun showWaiting()
}
