/*
 * Declares four handlers for the password recovery flow: one takes a PasswordRecoverStep, and the
 * others take the success fragment, the phone-number fragment or the recovery activity, each
 * returning Unit.
 */
package app.recover.callbacks

import au.com.valrevan.authenticator.recover.view.activity.AuthenticatorRecoverPasswordActivity
import au.com.valrevan.authenticator.recover.view.activity.EnterPhoneNumberFragment
import au.com.valrevan.authenticator.recover.view.activity.PasswordRecoverSuccessFragment
import recover.action.PasswordRecoverStep

interface RecoverPasswordCallbacks {
    fun handlePasswordStep(step: PasswordRecoverStep)
    fun handlePasswordRecoverSuccess(fragment: PasswordRecoverSuccessFragment)
    fun handleEnterPhoneNumber(fragment: EnterPhoneNumberFragment)
    fun handleRecoverPassword(activity: AuthenticatorRecoverPasswordActivity)
}
