/*
 * Opens the settings tab in a WelcomeActivity for a single Mock-environment login, then checks its
 * rows and the terms-and-conditions link. The local rows helper waits for at least six adapter
 * items, forces a layout so the children exist, and returns them. textOf searches each row's view
 * tree for a subtitle or title. Tapping the terms row must start a VIEW intent for the expected
 * address.
 */
package app.settings

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.authenticator.R
import app.authenticator.getAppComponent
import au.com.valrevan.authenticator.AuthenticatorApplication
import au.com.valrevan.authenticator.welcome.view.activity.WelcomeActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The dashboard's settings tab for a Mock login: its logins and rows, and the terms it opens. */
@RunWith(RobolectricTestRunner::class)
class SettingsTabTest {

    private val app = RuntimeEnvironment.getApplication() as AuthenticatorApplication

    @Test
    fun listsTheLoginAndOpensItsTermsAndConditions() {
        val accounts = app.getAppComponent().userAccountRepository
        // The environment is set before createAccount reads the default environment.
        accounts.setEnvironment("Mock")
        val account = accounts.createAccount(accounts.getDefaultEnvironment(), true)
        accounts.updateSeed(account.id, "3132333435363738393031323334353637383930")
        accounts.updateAccountDetails(account.id, "12345678", "Sam's login", "PB")
        val host = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, SettingsFragment.newInstance()).commitNow()
        val list = host.findViewById<RecyclerView>(R.id.recycler_view)
        fun rows(): List<View> {
            // Waits up to 150 rounds of 20 ms for six items. The final idle runs anything posted
            // during the last round.
            repeat(150) { if ((list.adapter?.itemCount ?: 0) < 6) { Thread.sleep(20); ShadowLooper.idleMainLooper() } }
            ShadowLooper.idleMainLooper()
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            return (0 until list.childCount).map { list.getChildAt(it) }
        }
        // Each row is named by its subtitle, or else its title. Rows with neither text drop out of
        // the list.
        val texts = rows().mapNotNull { it.textOf(R.id.zalde_lia_subtitle_text) ?: it.textOf(R.id.txt_title) }
        assertEquals(listOf("Sam's login", "Terms and conditions", "Help and support", "Security", "Lock"), texts)
        // Drains the activities started so far, so the next read is the one the click starts.
        generateSequence { shadowOf(host).nextStartedActivity }.toList()

        rows().single { it.textOf(R.id.txt_title) == "Terms and conditions" }.performClick()
        // Polls up to 100 rounds until some activity has been started, in case the click starts it
        // only after posted work runs.
        repeat(100) { if (shadowOf(host).peekNextStartedActivity() == null) { Thread.sleep(20); ShadowLooper.idleMainLooper() } }

        val opened = shadowOf(host).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://example.com/terms/personal-banking", opened.dataString)
    }

    /**
     * Searches depth-first: the view itself if it is a TextView with this id, else the first match
     * among its children in order, else null.
     */
    private fun View.textOf(id: Int): String? = when {
        this.id == id && this is TextView -> text.toString()
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).textOf(id) }
        else -> null
    }
}
