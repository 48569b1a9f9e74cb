/*
 * Declares one handler that receives the recover details result activity instance.
 */
package app.recover.callbacks

import au.com.valrevan.authenticator.recover.view.activity.AuthenticatorRecoverDetailsResultActivity

interface RecoverResultCallbacks {
    fun handleRecoverDetailsResult(activity: AuthenticatorRecoverDetailsResultActivity)
}
