/*
 * Email step of mac recovery. It injects itself from the hosting mac activity and builds either a
 * failed-result intent from an error or a success intent naming the email.
 */
package au.com.valrevan.authenticator.recover.view.activity

import android.content.Context
import app.R
import app.error.LoginErrorType
import app.mfa.phone.EmailFragment
import app.auth.FailedPayload
import app.auth.SuccessMacSentPayload

class RecoverEmailFragment : EmailFragment() {

    /**
     * Throws ClassCastException unless hosted by AuthenticatorRecoverMacActivity.
     */
    override fun injectDependencies(context: Context) {
        (context as AuthenticatorRecoverMacActivity).provideComponent().handleMacVerification(this)
    }

    override fun createRecoverIntent(recoverError: LoginErrorType) =
        AuthenticatorRecoverDetailsResultActivity.createFailedIntent(requireContext(), FailedPayload(recoverError))

    /**
     * The given email is both stored in the payload and appended to the message text.
     */
    override fun createEmailIntent(email: String) =
        AuthenticatorRecoverDetailsResultActivity.createMacSuccessIntent(
            requireContext(),
            SuccessMacSentPayload(
                title = resources.getString(R.string.recover_mac_success_message),
                message = "Emailed to $email",
                email = email,
                forwardToLogin = true,
                canCloseFlow = false
            )
        )
}
