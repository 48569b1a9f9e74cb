/*
 * Declares an injection entry point for GetSeedFragment only.
 */
package app.twofa.di

import au.com.valrevan.authenticator.twofa.view.fragment.GetSeedFragment

interface SettingsFragmentInjector {
    fun inject(fragment: GetSeedFragment)
}
