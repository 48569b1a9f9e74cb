/*
 * Checks the dashboard's tasks tab end to end over the Mock environment. A login account is
 * created in the app graph, a presenter is built from the graph's parts, and the list it fills is
 * laid out in a real RecyclerView. The view is a proxy that hands out one ItemAdapter, returns the
 * user component for an account id and records which action is opened for which account. Loading
 * runs off the main thread, so the test polls the adapter while idling the main looper. It then
 * lays the list out so its rows exist as child views to read and click.
 */
package app.pendingaction

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.authenticator.R
import app.authenticator.getAppComponent
import app.authenticator.getUserComponent
import app.di2.ProvideRepositoryFactory
import app.di2.ProvideServiceFactory
import app.di2.ServiceModule
import au.com.valrevan.authenticator.AuthenticatorApplication
import au.com.valrevan.authenticator.welcome.view.activity.WelcomeActivity
import au.com.valrevan.recyclerview.adapter.ItemAdapter
import au.com.valrevan.repository.mfa.model.IdentifyMfaNotification
import au.com.valrevan.repository.mfa.model.JaldaLixAction
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit

/** The dashboard's tasks tab: the Mock bank's pending actions of each login, as its graph builds the presenter. */
@RunWith(RobolectricTestRunner::class)
class TasksTabTest {

    private val app = RuntimeEnvironment.getApplication() as AuthenticatorApplication
    private val graph = app.getAppComponent()
    private val accounts = graph.userAccountRepository
    /**
     * A set-up WelcomeActivity gives the RecyclerView a real context and window.
     */
    private val host = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
    /**
     * Each opened notification, as "activity id for account id".
     */
    private val opened = mutableListOf<String>()

    /** The tab's view: its list and the screens it opens; the panels it shows or hides are not looked at. */
    private val tab = ItemAdapter().let { adapter ->
        Proxy.newProxyInstance(PendingActionView::class.java.classLoader, arrayOf(PendingActionView::class.java)) { _, method, args ->
            when (method.name) {
                "getItemAdapter" -> adapter
                "getAccountViewModel" -> app.getUserComponent(args[0] as String)
                "showMfaNotification" -> opened += "${(args[0] as IdentifyMfaNotification).activityId} for ${args[1]}"
                "getResourceString", "getQuantityString" -> ""
                else -> null
            }
        } as PendingActionView
    }

    @Test
    fun listsEachPendingActionOfTheLoginAndOpensItOnTap() {
        accounts.setEnvironment("Mock")
        // The account is created for getDefaultEnvironment() after the environment is set to Mock.
        val account = accounts.createAccount(accounts.getDefaultEnvironment(), true)
        accounts.updateSeed(account.id, "3132333435363738393031323334353637383930")
        // "12345678" is the MAC ID the payee row names; the other row names the alias.
        accounts.updateAccountDetails(account.id, "12345678", "Sam's login", "PB")
        // The object this factory returns serves as the tab's presenter, built from the graph's
        // analytics, schedulers and repositories.
        val presenter = ProvideRepositoryFactory.provideRepository(ServiceModule(), graph.analytics, accounts,
            graph.mainScheduler, graph.ioScheduler, ProvideServiceFactory.provideService(ServiceModule(), app),
            graph.deviceHealthRepository, graph.kronosRepository, graph.locationRepository, graph.featureFlagManager)

        presenter.onAttach(tab)
        val list = RecyclerView(host).apply { layoutManager = LinearLayoutManager(host); adapter = tab.itemAdapter as ItemAdapter }
        host.setContentView(list)
        // Polls at most 100 times, each time waiting 20 ms and running 20 ms of main-looper work,
        // so the wait stops soon after two items arrive and stays bounded.
        repeat(100) {
            if (list.adapter!!.itemCount < 2) {
                Thread.sleep(20)
                ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            }
        }
        // A RecyclerView creates child rows only once measured and laid out; 1080 by 1920 px
        // leaves room for both rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // Runs work posted during layout.
        ShadowLooper.idleMainLooper()

        // Only laid-out rows are children, so these are the visible rows in order.
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        // Newest first; a payee's row names the MAC it was created under, the others the login's alias.
        assertEquals(listOf("Approve a payment", "Add a payee"), rows.map { it.findViewById<TextView>(R.id.pending_action_title).text.toString() })
        val messages = rows.map { it.findViewById<TextView>(R.id.pending_action_message).text.toString() }
        assert(messages[0].endsWith("MAC ID: Sam's login")) { messages[0] }
        assert(messages[1].endsWith("Created by you\nMAC ID: 12345678")) { messages[1] }

        // The tab hands a tapped row's action to its presenter.
        (tab.itemAdapter as ItemAdapter).setOnItemClickListener(object : DashboardItemClickAdapter() {
            override fun handle(action: JaldaLixAction) = presenter.onPendingActionSelected(action)
        })
        // Clicking the second row opens act-2 for the created account.
        rows[1].performClick()
        assertEquals(listOf("act-2 for ${account.id}"), opened)
    }
}
