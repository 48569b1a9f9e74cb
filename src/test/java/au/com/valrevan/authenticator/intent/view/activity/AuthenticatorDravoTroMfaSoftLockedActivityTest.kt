/*
 * Opens the soft-lock screen for a fresh Mock login with a lock window given as start and end
 * epoch milliseconds. It then polls the main looper in short real-time steps until a condition
 * holds. One test checks that a running lock shows its time left and that back does not finish the
 * screen; the other checks that an ended lock finishes the screen.
 */
package au.com.valrevan.authenticator.intent.view.activity

import android.widget.TextView
import app.authenticator.getAppComponent
import au.com.valrevan.authenticator.AuthenticatorApplication
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The 3FA soft-lock screen as the 3FA screen opens it: a countdown that closes when the lock ends. */
@RunWith(RobolectricTestRunner::class)
class AuthenticatorDravoTroMfaSoftLockedActivityTest {

    private val app = RuntimeEnvironment.getApplication() as AuthenticatorApplication

    /**
     * Polls at most 200 times, about 4 s of sleep in all; once until holds, the remaining rounds
     * do nothing. It never fails by itself, so each caller asserts afterwards.
     */
    private fun idle(until: () -> Boolean) = repeat(200) {
        if (!until()) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
        }
    }

    private fun open(start: Long, end: Long): AuthenticatorDravoTroMfaSoftLockedActivity {
        val login = app.getAppComponent().userAccountRepository.createAccount("Mock", true)
        val intent = AuthenticatorDravoTroMfaSoftLockedActivity.createIntent2(app, login.id, start, end)
        return Robolectric.buildActivity(AuthenticatorDravoTroMfaSoftLockedActivity::class.java, intent).setup().get()
    }

    @Test
    fun aRunningLockCountsDownAndIgnoresBack() {
        val now = System.currentTimeMillis()
        val screen = open(now - 1_000, now + 120_000)
        val id = screen.resources.getIdentifier("txt_time_left", "id", screen.packageName)
        val time = { screen.supportFragmentManager.findFragmentByTag("fragment_soft_lock")?.view?.findViewById<TextView>(id)?.text?.toString().orEmpty() }
        idle { time().isNotEmpty() }

        // With the end 120 000 ms ahead, the text starts with 01:5 only while less than ten
        // seconds have passed since now was read.
        assertTrue(time(), time().startsWith("01:5"))
        screen.onBackPressed()
        assertFalse(screen.isFinishing)
    }

    @Test
    fun anEndedLockClosesTheScreen() {
        val now = System.currentTimeMillis()
        val screen = open(now - 60_000, now - 1_000)
        idle { screen.isFinishing }

        assertTrue(screen.isFinishing)
    }
}
