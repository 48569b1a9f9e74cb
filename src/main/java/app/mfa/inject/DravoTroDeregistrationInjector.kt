/*
 * Declares injection into the same-device biometrics deregistration MFA activity.
 */
package app.mfa.inject

import au.com.valrevan.authenticator.intent.view.activity.DravoTroDeregistrationSameDeviceMfaActivity

interface DravoTroDeregistrationInjector {
    fun inject(target: DravoTroDeregistrationSameDeviceMfaActivity)
}
