/*
 * Checks that ChangePinActivity asks for a new PIN twice, replaces the stored PIN and then
 * finishes. A PIN is first stored through checkOtpUnlock. The test presses keys on the PIN
 * fragment found by tag, then uses loginWithPin to see which PIN works. settle alternates short
 * sleeps with main-looper idling so background work can reach the main thread.
 */
package au.com.valrevan.authenticator.changepin

import app.authenticator.getAppComponent
import app.dialog.PromptDialogFragment
import au.com.valrevan.authenticator.AuthenticatorApplication
import au.com.valrevan.authenticator.R
import au.com.valrevan.authenticator.changepin.view.activity.ChangePinActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** Change PIN: the new PIN entered twice replaces the old one, and the screen closes. */
@RunWith(RobolectricTestRunner::class)
class ChangePinTest {

    private val app = RuntimeEnvironment.getApplication() as AuthenticatorApplication
    private val auth = app.getAppComponent().secureSessionService

    /**
     * 25 rounds of a 20 ms sleep and a looper idle, so work that finishes on other threads and is
     * then posted to the main thread gets to run.
     */
    private fun settle() = repeat(25) {
        Thread.sleep(20)
        ShadowLooper.idleMainLooper()
    }

    /** What a login with [pin] answers: true, or nothing when the PIN is refused. */
    private fun loginWith(pin: String) = auth.loginWithPin(pin).test().also { settle() }.values()

    @Test
    fun aNewPinEnteredTwiceReplacesTheOldOne() {
        // Stores 135790 as the current PIN, as the PIN setup does.
        auth.checkOtpUnlock("135790").test()
        settle()
        val screen = Robolectric.buildActivity(ChangePinActivity::class.java).setup().get()
        // Each call settles first, then finds the current PIN fragment by its tag.
        fun pinScreen() = settle().let { screen.supportFragmentManager.findFragmentByTag("tag_pin_fragment") as PromptDialogFragment }
        // Presses each character of pin as a separate key.
        fun enter(pin: String) = pinScreen().let { keypad -> pin.forEach { keypad.onKeyPressed(it.toString()) } }

        // After six digits, the title changes from the first prompt to the second.
        assertEquals(app.getString(R.string.change_pin_title1), pinScreen().mTxtTitle.text.toString())
        enter("246802")
        assertEquals(app.getString(R.string.change_pin_title2), pinScreen().mTxtTitle.text.toString())
        enter("246802")
        settle()
        // An extra second of looper time lets work delayed by up to a second run before
        // isFinishing is read.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)

        assertTrue(screen.isFinishing)
        assertEquals(listOf(true), loginWith("246802"))
        // The old PIN now produces no value, an empty list, rather than false.
        assertEquals(emptyList<Boolean>(), loginWith("135790"))
    }
}
