/*
 * Tests the dashboard presenter that AppVersionUseCaseFactory builds from Robolectric's app graph,
 * with no login set up. A recording DashboardView adds a label to `shown` for each screen,
 * tutorial, badge or error call. Resource lookups return empty text and add nothing. Every test
 * first calls attach, then clears `shown` so that only the calls it makes afterwards are checked.
 * The factory is given a trampoline scheduler and the version "5.4.0", so the presenter's own work
 * runs inline, and the menu label carries that version.
 */
package app.dashboard

import app.authenticator.getAppComponent
import app.authenticator.getUserComponent
import app.di3.AppVersionUseCaseFactory
import au.com.valrevan.authenticator.AuthenticatorApplication
import au.com.valrevan.authenticator.dashboard.view.DashboardView
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** The dashboard's presenter, as its graph builds it: tab switches, the tutorials' prompts, no logins. */
@RunWith(RobolectricTestRunner::class)
class DashboardTabsPresenterTest {

    private val app = RuntimeEnvironment.getApplication() as AuthenticatorApplication
    private val graph = app.getAppComponent()
    /**
     * The trampoline scheduler runs each task at once on the calling thread. getUserComponent is
     * asked with a null id here, while the view's getAccountById asks it with a real id.
     */
    private val presenter = AppVersionUseCaseFactory().createAppVersionUseCase(graph.analytics, Schedulers.trampoline(),
        graph.userAccountRepository, graph.authTutorialStatusRepository, app.getUserComponent(null).getPersistenceHelper(), "5.4.0")

    /**
     * Labels in the order the view was called. Tests compare this order directly, except where
     * they sort it.
     */
    private val shown = mutableListOf<String>()
    private val view = object : DashboardView {
        override fun showTasksFragment() { shown += "tasks" }
        override fun showCodesFragment() { shown += "codes" }
        override fun showTasksTutorial() { shown += "tasks tutorial" }
        override fun showCodesTutorial() { shown += "codes tutorial" }
        override fun showMenuFragment(appVersion: String) { shown += "menu $appVersion" }
        override fun showSecurityFragment() { shown += "security" }
        override fun showHelpAndSupportFragment(appVersion: String?, isReportIssue: Boolean) { shown += "help" }
        override fun showError() { shown += "error" }
        // Records nothing. It returns the app's user component for the id the presenter asks
        // about.
        override fun getAccountById(id: String) = app.getUserComponent(id)
        override fun updateTasksBadge(tasksRequired: Int) { shown += "badge $tasksRequired" }
        // The string and array lookups answer empty and leave `shown` untouched, so assertions see
        // only screen, tutorial, badge and error calls.
        override fun getResourceString(resId: Int) = ""
        override fun getResourceString(resId: Int, vararg formatArgs: Any) = ""
        override fun getQuantityString(resId: Int, quantity: Int) = ""
        override fun getQuantityString(resId: Int, quantity: Int, vararg formatArgs: Any) = ""
        override fun getStringArray(resId: Int) = emptyArray<String>()
    }

    /** Attaches the view and lets the accounts' stream, read off the main thread, answer. */
    private fun attach() {
        presenter.onAttach(view)
        // idleMainLooper only runs what is already posted. The 25 rounds of a 20 ms sleep each
        // give the background read about half a second to post its answer before the looper is
        // idled again.
        repeat(25) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
    }

    @Test
    fun withoutASetUpLoginTheDashboardShowsAnErrorAndNoTasks() {
        attach()
        // With no login the badge count is 0 and an error is shown. Sorting makes the check pass
        // in either call order.
        assertEquals(listOf("badge 0", "error"), shown.sorted())
    }

    @Test
    fun eachTabOpensItsScreenAndTheMenuShowsTheVersion() {
        attach()
        shown.clear()
        presenter.onGoToCodes()
        presenter.onGoToMenu()
        presenter.onGoToTasks()
        // Each tab call shows its screen at once, so the labels keep call order. The menu label
        // echoes the "5.4.0" given to the factory.
        assertEquals(listOf("codes", "menu 5.4.0", "tasks"), shown)
    }

    @Test
    fun eachTutorialIsOfferedUntilTheOtherHasBeenShown() {
        attach()
        shown.clear()
        presenter.onDashboardCodesTabSelected()
        presenter.onUnlock()
        // The codes tab prompts the codes tutorial and unlocking prompts the tasks tutorial, while
        // neither has been marked shown.
        assertEquals(listOf("codes tutorial", "tasks tutorial"), shown)

        presenter.onDashboardTasksTutorialShown()
        presenter.onDashboardCodesTabSelected()
        presenter.onUnlock()
        // Once the tasks tutorial is marked shown, selecting the codes tab adds nothing. Unlock
        // still offers the tasks tutorial, because the codes one has not been shown.
        assertEquals(listOf("codes tutorial", "tasks tutorial", "tasks tutorial"), shown)

        presenter.onDashboardCodesTutorialShown()
        presenter.onUnlock()
        // With both tutorials marked shown, unlock adds nothing and the count stays at 3.
        assertEquals(3, shown.size)
    }
}
