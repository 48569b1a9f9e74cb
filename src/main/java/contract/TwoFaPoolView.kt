package contract

import android.app.Activity
import au.com.valrevan.mvp.MvpView
import au.com.valrevan.repository.twoFa.model.TwoFaQuestion
import au.com.valrevan.repository.twoFa.model.TwoFaQuestionList
import io.reactivex.disposables.Disposable
import listener.RegisterMobileListener
import listener.TwoFaStartListener
import listeners.SelectSecurityQuestionsListener
import au.com.valrevan.twofa.view.fragment.listener.TwoFaSuccessListener

/**
 * The 2FA setup screen as its presenter drives it: the step a login's 2FA status leads to, the
 * security questions one at a time, the mobile number and the end of the setup.
 */
interface TwoFaPoolView : MvpView, TwoFaStartListener, RegisterMobileListener, SelectSecurityQuestionsListener, TwoFaSuccessListener {
    fun getHostActivity(): Activity
    fun navigateByStatus(userTwoFaStatus: String, oauthToken: String?)
    fun navigateToSelectQuestions(
        twoFaQuestionList: TwoFaQuestionList,
        questionIndex: Int,
        question: TwoFaQuestion?,
        previousAnswers: ArrayList<String>
    )
    fun navigateToRegisterMobile(twoFaStatus: String?, mobileNumber: String, questions: List<TwoFaQuestion>)
    fun navigateToSuccess()
    override fun navigateToHome()
    fun navigateToDashboard()
    fun showLogoutDialog()
    fun showErrorDialog(resourceId: Int)
    fun showProgressDialog(s: String?, vararg disposable: Disposable)
    fun hideProgressDialog()
}
