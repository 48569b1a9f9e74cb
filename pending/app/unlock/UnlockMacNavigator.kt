package app.unlock

import app.auth.prompt.MacUnlockRegistrar
import app.auth.prompt.RecoverSelectSheet
import app.auth.prompt.UnlockHintSheet
import au.com.valrevan.authenticator.unlock.activity.AuthenticatorUnlockMacActivity

/**
 * Routing contract for the unlock flow; implementations decide how each target is shown.
 */
interface UnlockMacNavigator {

    fun routeToUnlock(registrant: MacUnlockRegistrar)

    fun routeToPinEntry(unlockSheet: UnlockHintSheet)

    fun routeToBiometric(recoverSelectSheet: RecoverSelectSheet)

    fun routeToActivity(activity: AuthenticatorUnlockMacActivity)
}
