package contract

import au.com.valrevan.mvp.MvpView
import au.com.valrevan.repository.mfa.model.MfaRequestResult
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

/** The mobile number step of the 2FA setup, which verifies the device through an MFA challenge. */
interface MfaView : MvpView {
    fun getClickNextSubject(): PublishSubject<Boolean>
    fun getRequestResult(): BehaviorSubject<MfaRequestResult>
    fun callCustomerSupport()
    fun showErrorDialog(messageId: Int)
    fun setMobileHint(mobileHint: String)
    fun onRegistrationFinished()
    fun showProgress(message: String)
    fun hideProgress()
    fun setMobileChanged(mobileChanged: String)
    fun launchMfaChallenge(activityId: String, action: String)
    fun onClickNext()
    fun exitFlow()
}
