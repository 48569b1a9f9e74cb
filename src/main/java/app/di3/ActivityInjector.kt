/*
 * Contract for supplying dependencies to two activities, the dashboard screen and the closable
 * full-screen error screen, with one method per activity type.
 */
package app.di3

import au.com.valrevan.authenticator.dashboard.view.activity.ClosableFullScreenErrorActivity
import au.com.valrevan.authenticator.dashboard.view.activity.DashboardActivity

interface ActivityInjector {
    fun injectDashboardActivity(activity: DashboardActivity)
    fun injectClosableErrorActivity(activity: ClosableFullScreenErrorActivity)
}
