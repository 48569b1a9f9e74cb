/*
 * Declares an injection entry point for SeedRegistrationFragment only.
 */
package app.twofa.di

import au.com.valrevan.authenticator.twofa.view.fragment.SeedRegistrationFragment

interface DeviceFragmentInjector {
    fun inject(fragment: SeedRegistrationFragment)
}
