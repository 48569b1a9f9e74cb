/*
 * Reuses DateOfBirthFragment inside AuthenticatorRecoverMacActivity, whose component injects it
 * through handleMacCodeEntry. The context must be that activity, or the cast fails.
 */
package recover.action

import android.content.Context

import au.com.valrevan.authenticator.recover.view.activity.AuthenticatorRecoverMacActivity

import app.mfa.phone.DateOfBirthFragment

class MacRecoverStep : DateOfBirthFragment() {

    override fun injectDependencies(context: Context) {
        (context as AuthenticatorRecoverMacActivity).provideComponent().handleMacCodeEntry(this)
    }

}
