/*
 * Declares the injection entry points for the splash and forced-upgrade activities, with one
 * overload per activity type.
 */
package app.injection3

import au.com.valrevan.authenticator.splash.view.activity.ForcedUpgradeActivity
import au.com.valrevan.authenticator.splash.view.activity.SplashActivity

interface ActivityInjector {
  fun inject(splashActivity: SplashActivity)
  fun inject(activity: ForcedUpgradeActivity)
}
