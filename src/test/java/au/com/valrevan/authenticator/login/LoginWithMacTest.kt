package au.com.valrevan.authenticator.login

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import app.authenticator.NavigatorImpl
import app.authenticator.getAppComponent
import au.com.valrevan.authenticator.AuthenticatorApplication
import au.com.valrevan.authenticator.dashboard.view.activity.DashboardActivity
import au.com.valrevan.authenticator.login.view.activity.AuthenticatorForgottenDetailsActivity
import au.com.valrevan.authenticator.login.view.activity.AuthenticatorLoginWithMacActivity
import au.com.valrevan.authenticator.twofa.view.activity.AuthenticatorTwoFaActivity
import au.com.valrevan.authenticator.unlock.activity.AuthenticatorLockedMacActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The MAC ID and password login, opened as the login options screen opens it ("manually"), against
 * the Mock bank, and the screens that the login presenter's answers lead to.
 */
@RunWith(RobolectricTestRunner::class)
class LoginWithMacTest {

    private val app = RuntimeEnvironment.getApplication() as AuthenticatorApplication

    @Before
    fun useTheMockBank() {
        // The Mock environment, as the environment picker sets it.
        app.getAppComponent().userAccountRepository.setEnvironment("Mock")
    }

    private fun open(mac: String): AuthenticatorLoginWithMacActivity {
        val intent = NavigatorImpl.manualLoginIntent(mac).setClass(app, AuthenticatorLoginWithMacActivity::class.java)
        return Robolectric.buildActivity(AuthenticatorLoginWithMacActivity::class.java, intent).setup().get()
    }

    /**
     * Runs the main looper one task at a time (the login button animates while the bank is asked,
     * so the looper never goes idle) until the screen starts another one, or 20 s have passed.
     */
    private fun nextScreen(screen: AuthenticatorLoginWithMacActivity): Intent? {
        val looper = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            shadowOf(screen).nextStartedActivity?.let { return it }
            if (looper.isIdle) Thread.sleep(5) else looper.runOneTask()
        }
        return null
    }

    @Test
    fun aMacAndPasswordLogInAndGoOnToTheTwoFactorStep() {
        val screen = open("12345678")
        assertEquals("12345678", screen.edtMac.text.toString())
        screen.edtPassword.setText("secret")
        ShadowLooper.idleMainLooper()
        screen.edtPassword.onEditorAction(EditorInfo.IME_ACTION_DONE)
        val next = nextScreen(screen)
        assertNotNull("the login went nowhere: ${screen.txtErrorPassword.text}", next)
        assertEquals(AuthenticatorTwoFaActivity::class.java.name, next!!.component!!.className)
        assertEquals("REGISTERED", next.getStringExtra("user_two_fa_status"))
        assertTrue(screen.isFinishing)
    }

    @Test
    fun aShortMacIsRefusedBeforeTheBankIsAsked() {
        val screen = open("12345")
        screen.edtPassword.setText("secret")
        ShadowLooper.idleMainLooper()
        screen.edtPassword.onEditorAction(EditorInfo.IME_ACTION_DONE)
        ShadowLooper.idleMainLooper()
        assertEquals(View.VISIBLE, screen.txtErrorMac.visibility)
        assertNull(shadowOf(screen).nextStartedActivity)
    }

    @Test
    fun theLoginsAnswersLeadToTheLockedForgottenAndDashboardScreens() {
        val screen = open("12345678")
        val shadow = shadowOf(screen)
        // A locked MAC or login (the presenter's lockout branch).
        screen.showStatus(true, "12345678")
        assertEquals(AuthenticatorLockedMacActivity::class.java.name, shadow.nextStartedActivity.component!!.className)
        // Repeated refusals (the presenter's retry limit) offer the forgotten-details help.
        screen.hideOptions()
        assertEquals(AuthenticatorForgottenDetailsActivity::class.java.name, shadow.nextStartedActivity.component!!.className)
        // A login that needs no further step goes to the dashboard and leaves the login.
        screen.clearCode()
        assertEquals(DashboardActivity::class.java.name, shadow.nextStartedActivity.component!!.className)
        assertTrue(screen.isFinishing)
    }
}
