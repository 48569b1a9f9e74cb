/*
 * Declares an injection entry point for AuthenticatorTwoFaActivity only.
 */
package app.twofa.di

import au.com.valrevan.authenticator.twofa.view.activity.AuthenticatorTwoFaActivity

interface TwoFaActivityInjector {
    fun inject(activity: AuthenticatorTwoFaActivity)
}
