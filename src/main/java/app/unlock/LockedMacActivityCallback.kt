/*
 * Contract through which an implementer receives the AuthenticatorLockedMacActivity instance via
 * attach.
 */
package app.unlock

import au.com.valrevan.authenticator.unlock.activity.AuthenticatorLockedMacActivity

interface LockedMacActivityCallback {

    /**
     * Receives the [AuthenticatorLockedMacActivity] instance.
     */
    fun attach(activity: AuthenticatorLockedMacActivity)
}
