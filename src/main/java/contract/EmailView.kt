package contract

import au.com.valrevan.mvp.MvpView
import io.reactivex.disposables.Disposable

/**
 * The email step of MAC ID recovery: the address typed, its hint and cursor, and the outcome.
 */
interface EmailView : MvpView, ErrorDialogState {
    fun getOtpCode(): String
    fun requestFocus()
    fun resetOtp()
    fun showOtpHint(email: String)
    fun showCountdown(currentSecond: Int)
    fun showProgressDialog(message: String?, vararg onDismiss: Disposable)
    fun hideProgressDialog()
    fun showOtpError(message: String)
    fun showOtpInfo(message: String)
    fun showHelpText(email: String)
}
