/*
 * Callback that receives the MfaAnswers a user selected.
 */
package app.injection.account

import au.com.valrevan.repository.mfa.model.MfaAnswers

interface MfaAnswersListener {
    fun onAnswersSelected(mfaAnswers: MfaAnswers)
}
