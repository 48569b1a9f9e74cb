/*
 * Opens DashboardActivity the way the app's navigator does, for a Mock login with a seed and a
 * stored PIN, then reads the toolbar title and the tasks list. idle runs fifty rounds of a 20 ms
 * sleep plus 20 ms of looper time, about two seconds, so background loads reach the screen. The
 * tasks list is laid out by hand and read by its row titles. The bottom bar then switches to the
 * codes tab.
 */
package au.com.valrevan.authenticator.dashboard

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.authenticator.NavigatorImpl
import app.authenticator.getAppComponent
import au.com.valrevan.authenticator.AuthenticatorApplication
import au.com.valrevan.authenticator.R
import au.com.valrevan.authenticator.dashboard.view.activity.DashboardActivity
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The dashboard, as the app opens it for a Mock login with a seed: its tabs and the Mock bank's tasks. */
@RunWith(RobolectricTestRunner::class)
class DashboardActivityTest {

    private val app = RuntimeEnvironment.getApplication() as AuthenticatorApplication
    private val accounts = app.getAppComponent().userAccountRepository

    /**
     * Called after the PIN is stored, after the dashboard starts, and after the tab change.
     */
    private fun idle() = repeat(50) { Thread.sleep(20); ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS) }

    @Test
    fun opensOnTheTasksTabListingTheMockBanksPendingActions() {
        // Mock is set before createAccount reads the default environment.
        accounts.setEnvironment("Mock")
        val account = accounts.createAccount(accounts.getDefaultEnvironment(), true)
        accounts.updateSeed(account.id, "3132333435363738393031323334353637383930")
        accounts.updateAccountDetails(account.id, "12345678", "Sam's login", "PB")
        // The dashboard sits behind the app's PIN, which the PIN setup stores (and so starts a session).
        app.getAppComponent().secureSessionService.checkOtpUnlock("135790").test()
        idle()

        // Started with NavigatorImpl.dashboardIntent, the same intent builder the navigator
        // provides.
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java, NavigatorImpl.dashboardIntent()).setup().get()
        idle()
        val title = { dashboard.findViewById<CollapsingToolbarLayout>(R.id.dashboardCollapsingToolbar).title.toString() }
        // The dashboard opens on the tasks tab.
        assertEquals("Tasks", title())

        val list = dashboard.findViewById<View>(R.id.fragment_container).findViewById<RecyclerView>(R.id.recycler_view)
        // Measuring and laying out at 1080×1920 makes the RecyclerView create its child rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // Every laid-out child must contain pending_action_title; a child without one fails here
        // on a null view.
        val titles = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.pending_action_title).text.toString() }
        assertEquals(listOf("Approve a payment", "Add a payee"), titles)

        // The bottom bar's codes tab swaps the codes in.
        dashboard.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.page_codes
        idle()
        // After idling, the collapsing toolbar's title follows the selected tab.
        assertEquals("Codes", title())
    }
}
