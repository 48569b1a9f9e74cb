/*
 * New-password step of password recovery. It injects itself from the hosting password activity and
 * builds result-screen intents: a failed intent from an error, or a success intent carrying the
 * reset details.
 */
package au.com.valrevan.authenticator.recover.view.activity

import android.content.Context
import app.R
import au.com.valrevan.repository.mfa.model.MfaRequestResult
import app.error.LoginErrorType
import app.mfa.phone.BasePasswordFragment
import app.auth.FailedPayload
import app.auth.SuccessPasswordResetPayload
import io.reactivex.subjects.BehaviorSubject

class PasswordRecoverSuccessFragment : BasePasswordFragment() {

    /**
     * Offers no request subject and reports the app as not installed.
     */
    override fun observeRequest(): BehaviorSubject<MfaRequestResult>? = null
    override fun isAppInstalled() = false

    /**
     * This step never shows secret input, so calling this throws.
     */
    override fun showSecretInput(activityId: String, action: String) {
        throw UnsupportedOperationException()
    }

    override fun injectDependencies(context: Context) {
        (context as AuthenticatorRecoverPasswordActivity).provideComponent().handlePasswordRecoverSuccess(this)
    }

    override fun createRecoverErrorIntent(recoverError: LoginErrorType) =
        AuthenticatorRecoverDetailsResultActivity.createFailedIntent(requireContext(), FailedPayload(recoverError))

    /**
     * The payload carries the mac and the new password.
     */
    override fun createPasswordIntent(mac: String, password: String) =
        AuthenticatorRecoverDetailsResultActivity.createPasswordSuccessIntent(
            requireContext(),
            SuccessPasswordResetPayload(
                title = resources.getString(R.string.recover_password_success_message),
                message = "You may now login using your new password",
                mac = mac,
                password = password,
                forwardToLogin = true,
                canCloseFlow = false
            )

        )
}
