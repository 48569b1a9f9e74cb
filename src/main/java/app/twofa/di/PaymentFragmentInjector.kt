/*
 * Declares an injection entry point for RegisterMobileFragment only.
 */
package app.twofa.di

import au.com.valrevan.authenticator.twofa.view.fragment.RegisterMobileFragment

interface PaymentFragmentInjector {
    fun inject(fragment: RegisterMobileFragment)
}
