package au.com.valrevan.authenticator.login

import android.view.View
import android.view.inputmethod.EditorInfo
import app.authenticator.NavigatorImpl
import app.authenticator.getAppComponent
import au.com.valrevan.authenticator.AuthenticatorApplication
import au.com.valrevan.authenticator.dashboard.view.activity.DashboardActivity
import au.com.valrevan.authenticator.login.view.activity.AuthenticatorForgottenDetailsActivity
import au.com.valrevan.authenticator.login.view.activity.AuthenticatorLoginWithMacActivity
import au.com.valrevan.authenticator.unlock.activity.AuthenticatorLockedMacActivity
import org.junit.Assert.assertEquals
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
