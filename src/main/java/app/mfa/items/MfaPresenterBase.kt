/*
 * Declares the callbacks a multi-factor challenge presenter must implement, bound to
 * MfaChallengeView through the Presenter base. They cover user actions, code entry and submission,
 * answer submission, loading state and results returned from an authenticator.
 */
package app.mfa.items

import android.content.Intent
import app.mfa.MfaChallengeView
import au.com.valrevan.mvp.Presenter
import au.com.valrevan.repository.mfa.model.MfaAnswers
import com.valrevan.service.api.mfa.MfaService

abstract class MfaPresenterBase : Presenter<MfaChallengeView>() {
    abstract fun onClose()
    abstract fun onConfirm()
    abstract fun onDismiss()
    abstract fun onDismissed()
    abstract fun onSuccess()
    abstract fun onBack()
    abstract fun onOpenAuthenticator()
    abstract fun onSwitchDevice()
    abstract fun onCancel()
    abstract fun onComplete()


    abstract fun showProgress()
    abstract fun startChallenge(challengeType: MfaService.ChallengeType)
    abstract fun onCodeEntered(code: String)
    abstract fun onCallUsAndLogout()
    abstract fun getUserId(): String?
    abstract fun isEnrolled(): Boolean
    abstract fun submitAnswers(answers: MfaAnswers)
    abstract fun setLoading(message: String?, fetchingDetails: Boolean)
    /**
     * The null default for data applies to every override, because overriding functions inherit
     * defaults and cannot declare their own.
     */
    abstract fun onResultFromAuthenticator(resultCode: Int, data: Intent? = null)
    abstract fun onCodeSubmitted(code: String)


}
