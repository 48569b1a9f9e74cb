/*
 * Declares an inject overload for each of three activity types; Kotlin picks the overload from the
 * activity's static type at the call site.
 */
package app.injection

import au.com.valrevan.authenticator.login.view.activity.AuthRegisterAuthenticatorActivity
import au.com.valrevan.authenticator.login.view.activity.AuthenticatorLoginWithMacActivity
import au.com.valrevan.authenticator.login.view.activity.AuthenticatorDravoTroVerificationActivity

interface AuthenticatorActivityInjector {

    fun inject(activity: AuthenticatorDravoTroVerificationActivity)

    fun inject(activity: AuthenticatorLoginWithMacActivity)

    fun inject(activity: AuthRegisterAuthenticatorActivity)
}
