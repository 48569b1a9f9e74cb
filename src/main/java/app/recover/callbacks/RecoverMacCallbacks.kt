/*
 * Declares four handlers for the MAC recovery flow: two take step objects from recover.action, one
 * the email fragment and one the recovery activity.
 */
package app.recover.callbacks

import au.com.valrevan.authenticator.recover.view.activity.AuthenticatorRecoverMacActivity
import au.com.valrevan.authenticator.recover.view.activity.RecoverEmailFragment
import recover.action.MacRecoverAltStep
import recover.action.MacRecoverStep

interface RecoverMacCallbacks {
    fun handleMacCodeEntry(step: MacRecoverStep)
    fun handleMacResend(step: MacRecoverAltStep)
    fun handleMacVerification(fragment: RecoverEmailFragment)
    fun handleRecoverMac(activity: AuthenticatorRecoverMacActivity)
}
