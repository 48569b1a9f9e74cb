/*
 * Declares injection entry points for the two authenticator tutorial activities, one overload per
 * activity.
 */
package app.twofa.di

import au.com.valrevan.authenticator.twofa.view.activity.AuthTutorialFromDashboardActivity
import au.com.valrevan.authenticator.twofa.view.activity.AuthTutorialFromThreeVerificationActivity

interface ActivitiesInjector {
    fun inject(activity: AuthTutorialFromDashboardActivity)
    fun inject(activity: AuthTutorialFromThreeVerificationActivity)
}
