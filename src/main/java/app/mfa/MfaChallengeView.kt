/*
 * MVP view contract for the screen where the user answers an MFA challenge. It checks a code
 * against a challenge type and shows titles, timers, prompts, questions and errors. It also
 * handles resend and not-registered states. It ends the flow by closing, restarting the
 * application or finishing with a Parcelable result.
 */
package app.mfa

import android.app.Activity
import android.os.Parcelable

import app.status.StatusFragment.StatusData
import au.com.valrevan.mvp.MvpView
import au.com.valrevan.repository.mfa.model.MfaQuestions

import com.valrevan.service.api.mfa.MfaService

import io.reactivex.disposables.Disposable

interface MfaChallengeView : MvpView {

    /**
     * Returns whether the entered code is accepted for the given challenge type.
     */
    fun validateChallenge(
        challengeType: MfaService.ChallengeType,
        code: String
    ): Boolean

    fun setTimer(start: Long, end: Long)

    fun showKeypad()

    fun showTwoFaNotRegistered()

    /**
     * showCode defaults to false when omitted.
     */
    fun setTitle(
        title: String,
        showCode: Boolean = false
    )

    fun showTitle(message: String?, isError: Boolean)

    fun showInvalidEnrolment()

    fun showFooter(footer: String)

    fun showChallengeError(error: String)

    fun showResendSent()

    fun showChallengeDetails(
        subtitle: String,
        footer: String
    )

    fun showPrompt(prompt: String)

    fun dismissTwoFaNotRegistered()

    fun hideCodeInput()

    fun isCodeVisible(): Boolean

    fun showCancel()

    fun showChallenge(challenge: String)

    fun showProgressDialog(
        title: String?,
        vararg options: Disposable
    )

    fun showMessageDialog(
        title: String,
        message: String?
    )

    fun openNotRegisteredHelp()

    fun showNotice(title: String, message: String)

    fun showAlert(title: String, message: String)

    fun closeFlow()

    fun hideStatus()

    fun showContinue()

    fun showNextChallenge()

    fun hasChallenge(): Boolean

    fun showToast(header: String)

    fun callPhoneNumber(hint: String)

    fun hideChallenge()

    fun hideLoading()

    fun hideKeyboard()

    fun restartApplication(
        title: String?,
        message: String?
    )

    fun hideToolbar()

    fun getActivity(): Activity

    fun showQuestions(
        questions: MfaQuestions
    )

    fun setSubmitVisible(visible: Boolean)

    /**
     * Takes a nullable Boolean, so callers may pass null as well as true or false.
     */
    fun setResendEnabled(visible: Boolean?)

    fun showStatus(
        resource: StatusData,
        selected: Boolean
    )

    fun hideProgressDialog()

    /**
     * Values passed to setChallengeAction, choosing whether the challenge action goes back or
     * closes.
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

    /**
     * Hands a Parcelable state back as the outcome when the challenge flow finishes.
     */
    fun finishWithResult(state: Parcelable)

    fun showExitPrompt()

}
