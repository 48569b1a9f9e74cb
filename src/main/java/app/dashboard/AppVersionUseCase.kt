package app.dashboard

import au.com.valrevan.authenticator.dashboard.view.DashboardView
import au.com.valrevan.mvp.Presenter

/**
 * The dashboard activity's presenter: the tab switches and the tutorials' prompts.
 */
abstract class AppVersionUseCase : Presenter<DashboardView>() {
    abstract fun onGoToTasks()
    abstract fun onGoToCodes()
    abstract fun onGoToMenu()
    abstract fun onDashboardCodesTabSelected()
    abstract fun onUnlock()
    abstract fun onDashboardTasksTutorialShown()
    abstract fun onDashboardCodesTutorialShown()
}
