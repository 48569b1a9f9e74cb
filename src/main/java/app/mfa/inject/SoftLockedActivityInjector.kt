/*
 * Declares injection into the soft-locked MFA authenticator activity.
 */
package app.mfa.inject

import au.com.valrevan.authenticator.intent.view.activity.AuthenticatorDravoTroMfaSoftLockedActivity

interface SoftLockedActivityInjector {
    fun inject(target: AuthenticatorDravoTroMfaSoftLockedActivity)
}
