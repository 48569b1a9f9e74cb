package app.mfa

import au.com.valrevan.mvp.MvpView

interface MfaPasswordView : MvpView {

    fun getPassword(): String

    fun showSubmitSuccess()

    /**
     * error is nullable, so implementations must accept null.
     */
    fun showPasswordError(error: String?)

    fun requestFocus()

    fun showMessage(message: String)

    fun hideMessage()
}
