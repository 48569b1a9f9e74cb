/*
 * Tests the help and support fragment on a WelcomeActivity host, using the application's real
 * component. Each test adds logins to the component's user account repository, opens the fragment,
 * then reads its RecyclerView rows by title and clicks them. The rows depend on the channel each
 * seeded login carries, so logins must be added before open().
 */
package app.changepin.ui

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.authenticator.getAppComponent
import au.com.valrevan.authenticator.AuthenticatorApplication
import au.com.valrevan.authenticator.R
import au.com.valrevan.authenticator.welcome.view.activity.WelcomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The dashboard's help and support screen: its rows follow the channels of the logins with a seed. */
@RunWith(RobolectricTestRunner::class)
class HelpSupportTabTest {

    private val app = RuntimeEnvironment.getApplication() as AuthenticatorApplication
    private val accounts = app.getAppComponent().userAccountRepository
    private val host = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()

    private fun addLogin(mac: String, channel: String) {
        val account = accounts.createAccount(accounts.getDefaultEnvironment(), true)
        // Storing a seed before the details gives the login the seed its channel needs in order to
        // be listed.
        accounts.updateSeed(account.id, "3132333435363738393031323334353637383930")
        accounts.updateAccountDetails(account.id, mac, "login $mac", channel)
    }

    private fun open(): HelpSupportFragment = HelpSupportFragment.newInstance(null, false).also {
        // commitNow attaches the fragment synchronously, so its view exists when open() returns.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow()
    }

    /** The rows by the title each shows, once the list holds [count] of them. */
    private fun rows(count: Int): Map<String, View> {
        val list = host.findViewById<RecyclerView>(R.id.recycler_view)
        // Runs up to 100 passes, each laying out the list at 1080 by 1920. While the child count
        // differs from count, each pass waits 20 ms and runs the main-looper tasks due in that
        // time, which gives rows about two seconds to appear. If count is never reached, the rows
        // that exist are returned and the caller's assertion fails.
        repeat(100) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            if (list.childCount != count) {
                Thread.sleep(20)
                ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            }
        }
        // associateBy keeps insertion order, so keys.toList() is the on-screen order. If two rows
        // share a title, only the later view is kept.
        return (0 until list.childCount).map { list.getChildAt(it) }
            .associateBy { it.findViewById<TextView>(R.id.text_view).text.toString() }
    }

    @Test
    fun oneChannelShowsItsRowsAndHelpOpensItsLink() {
        addLogin("12345678", "BB")
        open()

        val rows = rows(3)
        assertEquals(listOf("Help", "Contact support", "Training simulator"), rows.keys.toList())
        rows.getValue("Help").performClick()
        ShadowLooper.idleMainLooper()

        val opened = shadowOf(host).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(host.getString(R.string.help_bb_link), opened.dataString)
    }

    @Test
    fun severalChannelsListThemAndBackReturnsFromAChannel() {
        addLogin("12345678", "BB")
        addLogin("87654321", "PB")
        val fragment = open()

        assertEquals(listOf("Personal banking", "Business banking", "Training simulator"), rows(3).keys.toList())
        rows(3).getValue("Business banking").performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("Help", "Contact support"), rows(2).keys.toList())

        // Back from a channel's rows stays on the screen and lists the channels again.
        assertFalse(fragment.handleBackPress())
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("Personal banking", "Business banking", "Training simulator"), rows(3).keys.toList())
    }
}
