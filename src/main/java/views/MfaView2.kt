package views

import au.com.valrevan.mvp.MvpView
import au.com.valrevan.repository.mfa.model.MfaRequestResult
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject

/** A 2FA start screen: an icon, a title, a text and one button, and the MFA challenge it may start. */
interface MfaView2 : MvpView {
    fun setIcon(iconRes: Int)
    fun setTitle(titleRes: Int)
    fun setSubTitleText(txtId: String)
    fun setButtonLabel(txtId: Int)
    fun onBackRequested()
    fun onCancel()
    fun onCloseRequested()
    fun getRequestResults(): BehaviorSubject<MfaRequestResult>
    fun launchMfaChallenge(activityId: String, action: String)
    fun showError()
    fun showProgressDialog(s: String?, vararg disposable: Disposable)
    fun hideProgressDialog()
}
