/*
 * Contract for injecting dependencies into an AuthenticatorMfaActivity instance.
 */
package mfa.module

import au.com.valrevan.authenticator.notification.view.activity.AuthenticatorMfaActivity

interface MfaActivityInjector {
    fun injectInto(activity: AuthenticatorMfaActivity)
}
