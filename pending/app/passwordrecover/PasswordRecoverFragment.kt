package app.passwordrecover

import android.content.Context
import android.content.Intent
import app.auth.SuccessPasswordResetPayload
import app.authenticator.Strings
import app.error.LoginErrorType
import app.mfa.phone.BasePasswordFragment
import au.com.valrevan.authenticator.recover.view.activity.AuthenticatorRecoverDetailsResultActivity
import au.com.valrevan.authenticator.user.view.activity.AuthenticatorChangePasswordActivity
import au.com.valrevan.repository.mfa.model.MfaRequestResult
import ur.a_2

/**
 * Recover variant of the password screen. It observes no MFA result and reports isRecoverFlow as
 * true.
 */
class PasswordRecoverFragment : BasePasswordFragment() {

    /**
     * The host must be AuthenticatorChangePasswordActivity. Any other host fails the cast here and
     * in onPasswordSubmitted.
     */
    override fun injectDependencies(context: Context) {
        (context as AuthenticatorChangePasswordActivity).component.inject(this)
    }

    /**
     * mac and password go unused here. Only the confirmation shows and the host dialog is
     * dismissed.
     */
    override fun onPasswordSubmitted(mac: String, password: String) {
        showPasswordUpdated(message = "Password changed!")
        (activity as AuthenticatorChangePasswordActivity).dismissAlertDialog()
    }

    override fun isRecoverFlow() = true

    override fun observeMfaResult(): a_2<MfaRequestResult>? = null

    override fun createPasswordIntent(mac: String, password: String): Intent {
        // mac and password pass straight into the payload. showLandingPage and smCode are fixed
        // for this flow.
        return AuthenticatorRecoverDetailsResultActivity.createPasswordSuccessIntent(requireContext(), SuccessPasswordResetPayload(successTitle = resources.getString(
            Strings.password_success_message
        ), successMessage = "You may now login using your new password", mac = mac, password = password, showLandingPage = true, smCode = false))
    }

    override fun createRecoverErrorIntent(recoverError: LoginErrorType): Intent {
        throw IllegalArgumentException("Not implemented")
    }

    override fun onRecoverError(recoverError: LoginErrorType) {
    }

    override fun onActivityAction(activityId: String, action: String) {
        throw UnsupportedOperationException()
    }
}
