/*
 * Drives the onboarding activity's PIN setup by pressing keys one at a time on the
 * PromptDialogFragment tagged "TAG_ENTER_PIN_FRAGMENT". The title must move from the first-entry
 * prompt to the confirm prompt after one full PIN. A matching second entry must start the
 * login-options screen and leave a PIN that the secure session service accepts. A differing second
 * entry must show the mismatch error and start nothing. Every step settles first, so queued
 * main-looper work has run before the next fragment lookup or assertion.
 */
package au.com.valrevan.authenticator.onboarding

import app.authenticator.NavigatorImpl
import app.authenticator.getAppComponent
import app.dialog.PromptDialogFragment
import au.com.valrevan.authenticator.AuthenticatorApplication
import au.com.valrevan.authenticator.R
import au.com.valrevan.authenticator.onboarding.view.activity.OnBoardingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The PIN setup that the welcome screen's "Set up" opens: a PIN entered twice, then the login options. */
@RunWith(RobolectricTestRunner::class)
class PinSetupTest {

    private val app = RuntimeEnvironment.getApplication() as AuthenticatorApplication
    /**
     * JUnit makes a new instance of the class for each test, so each test gets a freshly built
     * setup activity.
     */
    private val setup = Robolectric.buildActivity(OnBoardingActivity::class.java,
        NavigatorImpl.onBoardingIntent().setClass(app, OnBoardingActivity::class.java)).setup().get()

    /** Lets the presenter's and the repository's work run (both answer on the main looper). */
    private fun settle() = repeat(25) {
        // The real sleep gives work on other threads time to post its answer before the main
        // looper is drained.
        Thread.sleep(20)
        ShadowLooper.idleMainLooper()
    }

    private fun pinScreen(): PromptDialogFragment {
        settle()
        // The fragment is looked up again on every call, so the caller gets whatever carries the
        // tag once the queued work has run.
        return setup.supportFragmentManager.findFragmentByTag("TAG_ENTER_PIN_FRAGMENT") as PromptDialogFragment
    }

    private fun enter(pin: String) = pinScreen().let { screen -> pin.forEach { screen.onKeyPressed(it.toString()) } }

    @Test
    fun aPinEnteredTwiceIsStoredAndLeadsToTheLoginOptions() {
        // This is read before any key is pressed, so it is the first-entry title.
        assertEquals(app.getString(R.string.on_boarding_with_pin_title), pinScreen().mTxtTitle.text.toString())
        enter("135790")
        assertEquals(app.getString(R.string.PIN_selection), pinScreen().mTxtTitle.text.toString())
        enter("135790")
        settle()
        // The started intent's class name is compared as a string with the navigator's constant.
        assertEquals(NavigatorImpl.LOGIN_OPTIONS, shadowOf(setup).nextStartedActivity.component!!.className)

        // Logging in with the same six digits shows the PIN was stored; test() subscribes so the
        // answer can be checked after settling.
        val login = app.getAppComponent().secureSessionService.loginWithPin("135790").test()
        settle()
        login.assertValue(true)
    }

    @Test
    fun aSecondPinThatDiffersIsRefused() {
        enter("135790")
        enter("246801")
        assertEquals(app.getString(R.string.pin_mismatch), pinScreen().mTxtError.text.toString())
        // Null means the refused confirmation started no screen at all.
        assertNull(shadowOf(setup).nextStartedActivity)
    }
}
