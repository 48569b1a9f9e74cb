/*
 * Declares injection into the same-device MFA activity.
 */
package app.mfa.inject

import au.com.valrevan.authenticator.intent.view.activity.SameDeviceMfaActivity

interface SameDeviceMfaInjector {
    fun inject(target: SameDeviceMfaActivity)
}
