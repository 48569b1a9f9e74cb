/*
 * Contract for injecting into the change password activity and for handling password rules for a
 * PasswordRecoverFragment.
 */
package user.callback

import au.com.valrevan.authenticator.user.view.activity.AuthenticatorChangePasswordActivity
import app.passwordrecover.PasswordRecoverFragment

interface ChangePasswordListener {

    fun injectInto(activity: AuthenticatorChangePasswordActivity)
    fun onPasswordRulesReceived(fragment: PasswordRecoverFragment)
}
