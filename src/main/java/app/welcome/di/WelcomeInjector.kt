/*
 * Declares one inject overload for each of the two welcome activities, so a dependency graph can
 * populate either screen.
 */
package app.welcome.di

import au.com.valrevan.authenticator.welcome.view.activity.WelcomeActivity
import au.com.valrevan.authenticator.welcome.view.activity.WelcomeFullscreenVideoActivity

interface WelcomeInjector {
    fun inject(target: WelcomeActivity)
    fun inject(target: WelcomeFullscreenVideoActivity)
}
