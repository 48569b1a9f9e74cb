/*
 * Injection entry point for AuthenticatorDravoTroDeregistrationActivity.
 */
package app.di

import au.com.valrevan.authenticator.dravotro.view.AuthenticatorDravoTroDeregistrationActivity

interface AuthenticatorDravoTroDeregistrationComponent {
    fun inject(activity: AuthenticatorDravoTroDeregistrationActivity)
}
