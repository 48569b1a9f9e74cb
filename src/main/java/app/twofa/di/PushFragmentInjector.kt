/*
 * Declares an injection entry point for AuthenticatorLoadingFragment only.
 */
package app.twofa.di

import au.com.valrevan.authenticator.twofa.view.fragment.AuthenticatorLoadingFragment

interface PushFragmentInjector {
    fun inject(fragment: AuthenticatorLoadingFragment)
}
