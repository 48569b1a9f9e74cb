/*
 * Contract for an injector that fills dependencies into the forgotten details activity.
 */
package app.solnenia

import au.com.valrevan.authenticator.login.view.activity.AuthenticatorForgottenDetailsActivity

interface ForgottenDetailsInjector {
    fun inject(activity: AuthenticatorForgottenDetailsActivity)
}
