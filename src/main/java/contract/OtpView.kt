/*
 * Contract for OTP entry. The code is read through the otpCode property. It also has hints,
 * errors, info, a countdown in seconds, a progress dialog and the inherited error dialogs.
 */
package contract

import io.reactivex.disposables.Disposable as DialogOption
import au.com.valrevan.mvp.MvpView

interface OtpView : MvpView, ErrorDialogState {
    fun showHelpText(message: String)

    val otpCode: String

    fun resetOtp()

    fun showOtpHint(message: String)

    fun showOtpError(message: String)

    fun showOtpInfo(content: String)

    fun showCountdown(seconds: Int)

    fun requestFocus()

    /**
     * Takes any number of Disposable values under the DialogOption alias.
     */
    fun showProgressDialog(message: String, vararg dialogOptions: DialogOption)

    fun hideProgressDialog()
}
