/*
 * Runs the dashboard's codes tab inside a WelcomeActivity under Robolectric, with logins created
 * through the app graph's account repository. Each test adds logins with addLogin, then opens the
 * tab with openRows. openRows waits until the adapter holds the expected number of rows, lays the
 * list out so its children exist, and keys each row by the alias in its txtMac view. The checks
 * cover the shown and copied code, the panels for locked, expired and push-disabled logins, and
 * what the re-login button does.
 */
package app.settings

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.authenticator.NavigatorImpl
import app.authenticator.getAppComponent
import au.com.valrevan.authenticator.AuthenticatorApplication
import au.com.valrevan.authenticator.R
import au.com.valrevan.authenticator.welcome.view.activity.WelcomeActivity
import au.com.valrevan.repository.useraccount.model.UserAccount
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The codes tab: each login with a seed shows its rolling code, or the panel that stands for it. */
@RunWith(RobolectricTestRunner::class)
class DashboardCodesTabTest {

    private val app = RuntimeEnvironment.getApplication() as AuthenticatorApplication
    /**
     * Everything comes from the application's component, so the tests act on the same repository
     * and services the fragment reads.
     */
    private val graph = app.getAppComponent()
    private val accounts = graph.userAccountRepository
    /**
     * The set-up WelcomeActivity only hosts the fragment; openRows adds the tab to its content
     * view.
     */
    private val host = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()

    /**
     * Every login gets the same seed, so rows differ only by mac and alias. The alias passed here
     * is the text openRows keys each row by.
     */
    private fun addLogin(alias: String, mac: String): UserAccount {
        val account = accounts.createAccount(accounts.getDefaultEnvironment(), true)
        accounts.updateSeed(account.id, "3132333435363738393031323334353637383930")
        accounts.updateAccountDetails(account.id, mac, alias, "PB")
        return account
    }

    /**
     * Opens the tab as the dashboard does and returns its [count] rows by the name each shows. The
     * codes come with the clock's ticks and are built off the main thread, so the rows are awaited.
     */
    private fun openRows(count: Int): Map<String, View> {
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, DashboardFragment.create()).commitNow()
        val list = host.findViewById<RecyclerView>(R.id.recycler_view)
        // Runs up to 100 rounds of a 20 ms sleep plus 20 ms of looper time, about 4 s at most.
        // Once the count is reached, the remaining rounds do nothing.
        repeat(100) {
            if (list.adapter!!.itemCount < count) {
                Thread.sleep(20)
                ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            }
        }
        // RecyclerView creates child views only after measure and layout, so a 1080×1920 pass is
        // forced. Rows that fall outside that area are not returned.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // associateBy keeps the last row for a repeated alias, so each test gives its logins
        // distinct aliases.
        return (0 until list.childCount).map { list.getChildAt(it) }
            .associateBy { it.findViewById<TextView>(R.id.txtMac).text.toString() }
    }

    /**
     * True only when the view with this id is VISIBLE; GONE and INVISIBLE both give false.
     */
    private fun View.shows(id: Int) = findViewById<View>(id).visibility == View.VISIBLE

    @Test
    fun showsAndCopiesTheCodeOfEachLogin() {
        val account = addLogin("Sam's login", "12345678")
        val row = openRows(1).getValue("Sam's login")

        // Eight digits: only six-digit codes are split in two.
        val expected = graph.totpService.generateOtp(accounts.findAccountById(account.id)!!.seed!!)!!
        assertEquals(expected, row.findViewById<TextView>(R.id.txtZaldeLia).text.toString())

        // Tapping the copy icon puts the shown code on the clipboard as its first item.
        row.findViewById<View>(R.id.imgCopyZaldeLia).performClick()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(expected, clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun lockedAndExpiredLoginsShowTheirPanelInsteadOfACode() {
        // Three logins, each with one state changed: one locked, one with invalid tokens, one with
        // push registration turned off by its mac.
        accounts.setLocked(addLogin("Locked", "11111111").id, true)
        accounts.setTokensValid(addLogin("Expired", "22222222").id, false)
        addLogin("Muted", "33333333")
        accounts.setPushRegistrationEnabled("33333333", false)
        val rows = openRows(3)

        val locked = rows.getValue("Locked")
        // A locked login hides the code and shows the re-enter panel. That panel's action button
        // reads the call label formatted with the hard-lock number.
        assertEquals(listOf(false, true), listOf(locked.shows(R.id.zaldeLiaLayout), locked.shows(R.id.reenterDetailsLayout)))
        assertEquals(app.getString(R.string.btn_call, graph.locationRepository.getHardLockNumber()),
            locked.findViewById<View>(R.id.reenterDetailsLayout).findViewById<TextView>(R.id.btnAction).text.toString())

        val expired = rows.getValue("Expired")
        // An expired login shows only the re-enter panel. A login with push turned off keeps its
        // code and adds the enable-push view.
        assertEquals(listOf(false, true, false), listOf(expired.shows(R.id.zaldeLiaLayout),
            expired.shows(R.id.reenterDetailsLayout), expired.shows(R.id.viewEnablePushNotification)))

        val muted = rows.getValue("Muted")
        assertEquals(listOf(true, false, true), listOf(muted.shows(R.id.zaldeLiaLayout),
            muted.shows(R.id.reenterDetailsLayout), muted.shows(R.id.viewEnablePushNotification)))
    }

    @Test
    fun loggingInAgainRemovesTheLoginAndAsksForThePinBeforeTheLoginOptions() {
        val expired = addLogin("Expired", "22222222")
        accounts.setTokensValid(expired.id, false)
        val row = openRows(1).getValue("Expired")
        // Drains the activities already started during setup, so the next read sees only what the
        // click starts.
        generateSequence { shadowOf(host).nextStartedActivity }.toList()

        row.findViewById<View>(R.id.reenterDetailsLayout).findViewById<View>(R.id.btnAction).performClick()

        // After the click, the expired account is no longer in the repository.
        assertNull(accounts.findAccountById(expired.id))
        // Nobody has entered the PIN here, so the login options wait behind the PIN login.
        assertEquals(NavigatorImpl.LOGIN_WITH_PIN, shadowOf(host).nextStartedActivity.component!!.className)
    }
}
