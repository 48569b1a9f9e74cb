/*
 * Declares an injection entry point for AuthenticatorSetupTwoFaFragment only.
 */
package app.twofa.di

import au.com.valrevan.authenticator.twofa.view.fragment.AuthenticatorSetupTwoFaFragment

interface PinFragmentInjector {
    fun inject(fragment: AuthenticatorSetupTwoFaFragment)
}
