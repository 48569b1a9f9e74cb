/*
 * Declares injection entry points for StartTutorialFragment, AuthTutorialFragment and
 * MacIdPlusFragment, one overload per fragment type.
 */
package app.twofa.di

import au.com.valrevan.authenticator.twofa.view.fragment.AuthTutorialFragment
import au.com.valrevan.authenticator.twofa.view.fragment.MacIdPlusFragment
import au.com.valrevan.authenticator.twofa.view.fragment.StartTutorialFragment

interface FragmentsInjector {
    fun inject(fragment: StartTutorialFragment)
    fun inject(fragment: AuthTutorialFragment)
    fun inject(fragment: MacIdPlusFragment)
}
