/*
 * Supplies the password-change screen's behaviour on top of BasePasswordFragment by overriding its
 * hooks. Dependencies come from the host activity's component. A completed change shows a
 * confirmation and then dismisses the host's alert dialog. The success intent carries the mac and
 * password to a result screen set to forward to login. The error-intent and secret-input hooks
 * throw, and showRequest does nothing.
 */
package app.passwordrecover

import android.content.Context
import android.content.Intent
import app.auth.SuccessPasswordResetPayload
import app.R
import app.error.LoginErrorType
import app.mfa.phone.BasePasswordFragment
import au.com.valrevan.authenticator.recover.view.activity.AuthenticatorRecoverDetailsResultActivity
import au.com.valrevan.authenticator.user.view.activity.AuthenticatorChangePasswordActivity
import au.com.valrevan.repository.mfa.model.MfaRequestResult
import io.reactivex.subjects.BehaviorSubject

/**
 * Recover variant of the password screen. It observes no MFA result and reports isAppInstalled as
 * true.
 */
class PasswordRecoverFragment : BasePasswordFragment() {

    /**
     * The host must be AuthenticatorChangePasswordActivity. Any other host fails the cast here and
     * in showPairing.
     */
    override fun injectDependencies(context: Context) {
        (context as AuthenticatorChangePasswordActivity).provideComponent().onPasswordRulesReceived(this)
    }

    /**
     * Shows the confirmation before asking the host activity to dismiss its alert dialog; mac and
     * password are not used here.
     */
    override fun showPairing(mac: String, password: String) {
        showPasswordUpdated(message = "Password changed!")
        (activity as AuthenticatorChangePasswordActivity).dismissAlertDialog()
    }

    override fun isAppInstalled() = true

    override fun observeRequest(): BehaviorSubject<MfaRequestResult>? = null

    /**
     * The title comes from string resources and the message is inline text. forwardToLogin is true
     * and canCloseFlow is false, so the result screen is told to continue to login rather than let
     * the flow be closed.
     */
    override fun createPasswordIntent(mac: String, password: String): Intent {
        return AuthenticatorRecoverDetailsResultActivity.createPasswordSuccessIntent(requireContext(), SuccessPasswordResetPayload(title = resources.getString(
            R.string.password_success_message
        ), message = "You may now login using your new password", mac = mac, password = password, forwardToLogin = true, canCloseFlow = false))
    }

    override fun createRecoverErrorIntent(recoverError: LoginErrorType): Intent {
        throw IllegalArgumentException("Not implemented")
    }

    override fun showRequest(recoverError: LoginErrorType) {
    }

    override fun showSecretInput(activityId: String, action: String) {
        throw UnsupportedOperationException()
    }
}
