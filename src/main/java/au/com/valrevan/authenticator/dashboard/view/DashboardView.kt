package au.com.valrevan.authenticator.dashboard.view

import app.di6.ApplicationComponent
import au.com.valrevan.mvp.MvpView

/**
 * The dashboard activity's view: its tabs (tasks, codes, menu), the change PIN and help screens
 * opened from the menu, the tutorials and the tasks badge.
 */
interface DashboardView : MvpView {
    fun showTasksFragment()
    fun showCodesFragment()
    fun showTasksTutorial()
    fun showCodesTutorial()
    fun showMenuFragment(appVersion: String)
    fun showSecurityFragment()
    fun showHelpAndSupportFragment(appVersion: String?, isReportIssue: Boolean)
    fun showError()
    fun getAccountById(id: String): ApplicationComponent
    fun updateTasksBadge(tasksRequired: Int)
}
