/*
 * MVP view for MFA code entry: shows, hides, reads and clears the code, and moves on to the next
 * step.
 */
package app.mfa

import au.com.valrevan.mvp.MvpView

interface MfaInputView : MvpView {

    fun clearInput()

    fun showNextStep()

    fun showCode(code: String)

    fun hideCode()

    fun getCode(): String

    fun requestFocus()

}
