/*
 * SMS-code fragment for the unlock flow in AuthenticatorUnlockMacActivity, injected through
 * routeToPinEntry. It turns a received mac into a success intent and a login error into a failure
 * intent, both for the recover details result activity.
 */
package app.auth.prompt

import android.content.Context
import android.content.Intent
import app.auth.FailedPayload
import app.auth.SuccessUnlockMacPayload
import app.authenticator.ResourceIdsA
import app.error.LoginErrorType
import app.mfa.phone.SmsCodeFragment
import au.com.valrevan.authenticator.recover.view.activity.AuthenticatorRecoverDetailsResultActivity
import au.com.valrevan.authenticator.unlock.activity.AuthenticatorUnlockMacActivity

class UnlockSmsFragment : SmsCodeFragment() {

    override fun injectDependencies(context: Context) {
        (context as AuthenticatorUnlockMacActivity).provideComponent().routeToPinEntry(this)
    }

    /**
     * The success payload carries the mac as given, plus fixed flags: forwardToLogin is true and
     * canCloseFlow is false.
     */
    override fun createMacIntent(mac: String) =
        AuthenticatorRecoverDetailsResultActivity.createUnlockSuccessIntent(
            requireContext(),
            SuccessUnlockMacPayload(
                title = ResourceIdsA.unlock_success_title.let {
                    // The title resource is a format string whose argument is the login hint
                    // mechanism text, so both strings are resolved each time an intent is built.
                    val loginHintMechanism = resources.getString(ResourceIdsA.login_hint_mechanism)
                    resources.getString(it, loginHintMechanism)
                },
                message = "You can use your Contoso ID to log back in",
                mac = mac,
                forwardToLogin = true,
                canCloseFlow = false
            )
        )

    override fun createRecoverIntent(recoverError: LoginErrorType) =
        AuthenticatorRecoverDetailsResultActivity.createFailedIntent(
            requireContext(),
            FailedPayload(recoverError)
        )
}
