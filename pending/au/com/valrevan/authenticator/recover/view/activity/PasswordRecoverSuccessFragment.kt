package au.com.valrevan.authenticator.recover.view.activity

import android.content.Context
import app.R
import au.com.valrevan.repository.mfa.model.MfaRequestResult
import app.error.LoginErrorType
import app.mfa.phone.BasePasswordFragment
import app.auth.FailedPayload
import app.auth.SuccessPasswordResetPayload
import ur.a_2

class PasswordRecoverSuccessFragment : BasePasswordFragment() {

    /**
     * No request result is observed here, and the app is always reported as not installed.
     */
    override fun observeRequest(): a_2<MfaRequestResult>? = null
    override fun isAppInstalled() = false

    /**
     * Not part of this flow; any call throws UnsupportedOperationException.
     */
    override fun showSecretInput(activityId: String, action: String) {
        throw UnsupportedOperationException()
    }

    /**
     * Throws ClassCastException if attached to any activity other than
     * AuthenticatorRecoverPasswordActivity.
     */
    override fun injectDependencies(context: Context) {
        (context as AuthenticatorRecoverPasswordActivity).component().inject(this)
    }

    override fun createRecoverErrorIntent(recoverError: LoginErrorType) =
        AuthenticatorRecoverDetailsResultActivity.createFailedIntent(requireContext(), FailedPayload(recoverError))

    /**
     * mac and password are passed positionally after the named title and subTitle.
     */
    override fun createPasswordIntent(mac: String, password: String) =
        AuthenticatorRecoverDetailsResultActivity.createPasswordSuccessIntent(
            requireContext(),
            SuccessPasswordResetPayload(
                title = resources.getString(R.string.recover_password_success_message),
                subTitle = "You may now login using your new password",
                mac,
                password,
                action = true,
                isTrusted = false
            )

        )
}
