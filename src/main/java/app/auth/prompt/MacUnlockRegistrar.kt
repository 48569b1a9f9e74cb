/*
 * Fragment whose injection casts the host context to AuthenticatorUnlockMacActivity and passes
 * itself to that activity's component through routeToUnlock.
 */
package app.auth.prompt

import android.content.Context
import au.com.valrevan.authenticator.unlock.activity.AuthenticatorUnlockMacActivity
import app.mfa.phone.BaseMacFragment

class MacUnlockRegistrar : BaseMacFragment() {

    override fun injectDependencies(context: Context) {
        (context as AuthenticatorUnlockMacActivity).provideComponent().routeToUnlock(this@MacUnlockRegistrar)
    }
}
