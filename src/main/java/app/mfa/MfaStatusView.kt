/*
 * MVP view for MFA status: shows success, idle, failure, code error, done and retry states, or
 * hides them all.
 */
package app.mfa

import au.com.valrevan.mvp.MvpView

interface MfaStatusView : MvpView {

    fun showSuccessAnimation()

    fun showIdle()

    fun showFailure()

    fun hideFailure()

    fun showCodeError(error: String)

    fun showDone()

    fun showRetry()

    fun hideRetry()

    fun hideAll()

}
