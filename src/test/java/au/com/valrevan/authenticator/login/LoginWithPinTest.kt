package au.com.valrevan.authenticator.login

import app.authenticator.NavigatorImpl
import app.authenticator.getAppComponent
import app.dialog.PromptDialogFragment
import au.com.valrevan.authenticator.AuthenticatorApplication
import au.com.valrevan.authenticator.R
import au.com.valrevan.authenticator.login.view.activity.LoginWithPinActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** The login with the app PIN, opened as the navigator opens it over a PIN that the PIN setup stored. */
@RunWith(RobolectricTestRunner::class)
class LoginWithPinTest {

    private val app = RuntimeEnvironment.getApplication() as AuthenticatorApplication

    @Before
    fun setUpPin() {
        // What the PIN setup (PinSetupPresenter) stores through the app graph's user repository.
        val stored = app.getAppComponent().secureSessionService.checkOtpUnlock("135790").test()
        settle()
        stored.assertValue(true)
    }

    /** Lets the repository's and the screen's work run (the repository answers on the main looper): a second, or up to thirty until [done] on a loaded machine. */
    private fun settle(done: () -> Boolean = { true }) {
        var ticks = 0
        while (ticks < 50 || (!done() && ticks < 1500)) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
            ticks++
        }
    }

    /** Opens the login and enters [digits] on its keypad; returns the activity once it settles (until [done], under load). */
    private fun enter(digits: String, done: (LoginWithPinActivity, PromptDialogFragment) -> Boolean): Pair<LoginWithPinActivity, PromptDialogFragment> {
        val intent = NavigatorImpl.createLoginIntent(comingFromDashboard = false, addDevice = false, isDeRegistration = false)
            .setClass(app, LoginWithPinActivity::class.java)
        val login = Robolectric.buildActivity(LoginWithPinActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()
        val pin = login.supportFragmentManager.findFragmentByTag("TAG_ENTER_PIN_FRAGMENT") as PromptDialogFragment
        assertEquals(app.getString(R.string.login_with_pin_title), pin.mTxtTitle.text.toString())
        digits.forEach { pin.onKeyPressed(it.toString()) }
        settle { done(login, pin) }
        return login to pin
    }

    @Test
    fun theRightPinLogsInAndLeavesForTheDashboard() {
        val (login, _) = enter("135790") { login, _ -> login.isFinishing }
        assertTrue(login.isFinishing)
        assertTrue(app.getAppComponent().sessionManager.isLoggedIn())
    }

    @Test
    fun aWrongPinStaysWithAnError() {
        val (login, pin) = enter("246801") { _, pin -> pin.mTxtError.text.isNotEmpty() }
        assertFalse(login.isFinishing)
        assertEquals("You have entered an invalid PIN. Please try again.", pin.mTxtError.text.toString())
    }

    @Test
    fun threeWrongPinsLockWithACountdown() {
        val (login, pin) = enter("246801") { _, pin -> pin.mTxtError.text.isNotEmpty() }
        repeat(2) {
            "246802".forEach { pin.onKeyPressed(it.toString()) }
            settle()
        }
        repeat(40) {
            Thread.sleep(25)
            ShadowLooper.idleMainLooper()
        }
        assertFalse(login.isFinishing)
        assertTrue(pin.mTxtErrorBanner.text.toString(), pin.mTxtErrorBanner.text.startsWith("Too many incorrect attempts. Try again in "))
    }
}
