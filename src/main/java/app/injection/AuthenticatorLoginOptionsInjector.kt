/*
 * Declares a single inject method for the login options activity.
 */
package app.injection

import au.com.valrevan.authenticator.login.view.activity.AuthenticatorLoginOptionsActivity

interface AuthenticatorLoginOptionsInjector {

    fun inject(activity: AuthenticatorLoginOptionsActivity)
}
