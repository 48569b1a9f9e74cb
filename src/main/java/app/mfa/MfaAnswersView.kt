/*
 * MVP view for MFA answers: shows, clears and returns the answers, and can request input focus.
 */
package app.mfa

import au.com.valrevan.mvp.MvpView
import au.com.valrevan.repository.mfa.model.MfaAnswers

interface MfaAnswersView : MvpView {

    fun showAnswers(mfaAnswers: MfaAnswers)

    fun clearAnswers()

    fun getAnswers(): MfaAnswers

    fun requestFocus()

}
