package app.mfa

import android.app.Activity
import android.os.Parcelable

import app.status.StatusFragment.StatusData
import au.com.valrevan.mvp.MvpView
import au.com.valrevan.repository.mfa.model.MfaQuestions

import com.valrevan.service.api.mfa.MfaService

import io.reactivex.disposables.Disposable

interface MfaChallengeView : MvpView {

    fun validateChallenge(
        challengeType: MfaService.ChallengeType,
        code: String
    ): Boolean

    fun setTimer(start: Long, end: Long)

    fun showKeypad()

    fun showBack()

    /**
     * Overrides cannot redeclare this default, so showCode is false unless the caller passes it.
     */
    fun setTitle(
        title: String,
        showCode: Boolean = false
    )

    fun showMessage(message: String, isError: Boolean)

    fun showSecondFactor()

    fun showFooter(footer: String)

    fun showChallengeError(error: String)

    fun showResendSent()

    fun showChallengeDetails(
        subtitle: String,
        footer: String
    )

    fun showPrompt(prompt: String)

    fun clearInput()

    fun hideCodeInput()

    fun isCodeVisible(): Boolean

    fun showCancel()

    fun showChallenge(challenge: String)

    /**
     * options is vararg, so implementations must handle an empty list.
     */
    fun showProgressDialog(
        title: String,
        vararg options: Disposable
    )

    fun showMessageDialog(
        title: String,
        message: String
    )

    fun showLoading()

    fun showNotice(title: String, message: String)

    fun showAlert(title: String, message: String)

    fun showRetryButton()

    fun finishChallenge()

    fun showContinue()

    fun showNextChallenge()

    fun hasChallenge(): Boolean

    fun showHeader(header: String)

    fun showHint(hint: String)

    fun hideChallenge()

    fun hideLoading()

    fun hideKeyboard()

    fun restartApplication(
        title: String,
        message: String
    )

    fun showRetryPrompt()

    /**
     * Non-null return: implementations must have an Activity whenever this is called.
     */
    fun getActivity(): Activity

    fun showChallengeInline(
        questions: MfaQuestions
    )

    fun setSubmitVisible(visible: Boolean)

    /**
     * Takes a nullable Boolean, so implementations must handle null as well as true and false.
     */
    fun setResendEnabled(visible: Boolean?)

    fun setItemSelected(
        resource: StatusData,
        selected: Boolean
    )

    fun hideProgressDialog()

    /**
     * The only two values setChallengeAction accepts.
     */
    enum class ChallengeAction {
        BACK,
        CLOSE
    }

    fun showFullChallenge(
        title: String,
        subtitle: String,
        footer: String
    )

    fun setChallengeAction(action: ChallengeAction)

    fun restoreState(state: Parcelable)

    fun showExitPrompt()

}
