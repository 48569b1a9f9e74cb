/*
 * Declares the routing steps of the MAC unlock flow. Each method takes the object for its
 * destination (a registrar, fragment, sheet or activity) and returns nothing.
 */
package app.unlock

import app.auth.prompt.MacUnlockRegistrar
import app.auth.prompt.RecoverSelectSheet
import app.auth.prompt.UnlockSmsFragment
import au.com.valrevan.authenticator.unlock.activity.AuthenticatorUnlockMacActivity

interface UnlockMacNavigator {

    fun routeToUnlock(registrant: MacUnlockRegistrar)

    fun routeToPinEntry(unlockSheet: UnlockSmsFragment)

    fun routeToBiometric(recoverSelectSheet: RecoverSelectSheet)

    fun routeToActivity(activity: AuthenticatorUnlockMacActivity)
}
