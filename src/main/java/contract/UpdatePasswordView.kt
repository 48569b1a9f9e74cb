/*
 * Declares what a presenter may call on the new-password screen's view. The presenter reads from
 * it (device ID changes, the MFA request result, whether an app is installed or the device
 * trusted, the host activity) and drives it through show and hide commands for steps, dialogs and
 * errors, plus one enabling setter per verification option. Through its two supertypes the same
 * view also carries the base MVP contract and the error dialog's state.
 */
package contract

import android.app.Activity
import au.com.valrevan.mvp.MvpView
import au.com.valrevan.repository.mfa.model.MfaRequestResult
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject

/**
 * The new-password screen: its input, the password rules' states, the disclaimer and the outcome.
 */
interface UpdatePasswordView : MvpView, ErrorDialogState {
    fun deviceIdChanges(): Observable<String>
    /**
     * Nullable, so a presenter must cope with a view that has no request stream. As a
     * BehaviorSubject it gives each new subscriber the latest result at once.
     */
    fun observeRequest(): BehaviorSubject<MfaRequestResult>?
    fun isAppInstalled(): Boolean
    fun getHostActivity(): Activity
    fun requestFocus()
    fun hideKeyboard()
    fun showChannelError(password: String)
    fun selectStep(position: Int)
    fun showProgressDialog(message: String?, vararg onDismiss: Disposable)
    fun hideProgressDialog()
    fun showPairing(username: String, password: String)
    fun showSecretInput(activityId: String, action: String)
    fun displayNotice(message: String)
    fun showSetupError(title: String, message: String)
    fun showDeviceName(disclaimer: String)
    fun showRemindLater()
    fun showAuthorisation()
    fun showRetryButton()
    fun showNoticeDialog()
    fun isDeviceTrusted(): Boolean
    fun showSkip()
    fun hideSkip()
    fun showConfirmation()
    fun hideNotice()
    fun showSuccessMessage()
    fun showWaiting()
    fun showTokenError()
    fun showLoadingMessage()
    fun setAutoSubmit(enabled: Boolean)
    fun setVoiceEnabled(enabled: Boolean)
    fun setFaceEnabled(enabled: Boolean)
    fun setSmsEnabled(enabled: Boolean)
    fun setCallEnabled(enabled: Boolean)
    fun setPushEnabled(enabled: Boolean)
    fun setTokenEnabled(enabled: Boolean)
    fun setFingerprintEnabled(enabled: Boolean)
    fun setPinEnabled(enabled: Boolean)
    fun setBiometricOption(isSupported: Boolean)
    fun setEmailEnabled(enabled: Boolean)
}
