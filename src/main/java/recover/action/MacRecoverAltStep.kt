/*
 * Reuses LastNameFragment inside AuthenticatorRecoverMacActivity. Injection casts the context to
 * that activity, so any other host throws ClassCastException.
 */
package recover.action

import android.content.Context

import au.com.valrevan.authenticator.recover.view.activity.AuthenticatorRecoverMacActivity

import app.mfa.phone.LastNameFragment

class MacRecoverAltStep : LastNameFragment() {

    override fun injectDependencies(context: Context) {
        (context as AuthenticatorRecoverMacActivity).provideComponent().handleMacResend(this)
    }

}
