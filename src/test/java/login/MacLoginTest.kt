package login

import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import app.authenticator.getAppComponent
import app.authenticator.getUserComponentDefaults
import app.injection.AuthModule
import app.view.ActivityInjector
import au.com.valrevan.authenticator.AuthenticatorApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/**
 * The MAC ID and password login against the Mock bank: LoginActivity over the presenter that
 * AuthModule builds from the default login's graph, as AuthComponent joins them for the screen
 * (AuthenticatorLoginWithMacActivity).
 */
@RunWith(RobolectricTestRunner::class)
class MacLoginTest {

    class MacLoginScreen : LoginActivity() {
        var twoFaStatus: String? = null

        override fun injectDependencies() {
            ActivityInjector.injectAll(this, getAppComponent())
            val graph = getUserComponentDefaults()
            val module = AuthModule(intent.getStringExtra("EXTRA_MAC"))
            loginPresenter = module.provideSignInPresenter(
                graph.getAccountRepository(), graph.getUiScheduler(), module.provideErrorHandler(this),
                graph.getAnalytics(), graph.getFeatureFlagManager(), graph.getAuthProvider()
            )
        }

        override fun showWarning(userTwoFaStatus: String) {
            twoFaStatus = userTwoFaStatus
        }

        override fun showBiometricPrompt() {}
        override fun showStatus(success: Boolean, message: String) {}
        override fun clearCode() {}
        override fun hideOptions() {}
    }

    private val app = RuntimeEnvironment.getApplication() as AuthenticatorApplication

    @Before
    fun useTheMockBank() {
        // The Mock environment, as the environment picker sets it.
        app.getAppComponent().userAccountRepository.setEnvironment("Mock")
    }

    private fun settle() = repeat(50) {
        Thread.sleep(20)
        ShadowLooper.idleMainLooper()
    }

    /** Opens the login with [mac] prefilled, types [password] and sends it from the keyboard ("Done"). */
    private fun logIn(mac: String, password: String): MacLoginScreen {
        val intent = Intent(app, MacLoginScreen::class.java).putExtra("EXTRA_MAC", mac)
        val screen = Robolectric.buildActivity(MacLoginScreen::class.java, intent).setup().get()
        screen.edtPassword.setText(password)
        ShadowLooper.idleMainLooper()
        screen.edtPassword.onEditorAction(EditorInfo.IME_ACTION_DONE)
        settle()
        return screen
    }

    @Test
    fun aMacAndPasswordLogInAndGoOnToTheTwoFactorStep() {
        val screen = logIn("12345678", "secret")
        // The Mock bank answers on an io thread: wait until the presenter hands on the 2FA status.
        repeat(20) { if (screen.twoFaStatus == null) settle() }
        assertEquals("", screen.txtErrorPassword.text.toString())
        assertEquals("REGISTERED", screen.twoFaStatus)
    }

    @Test
    fun aShortMacIsRejectedBeforeAnyLogin() {
        val screen = logIn("12345", "secret")
        assertEquals(View.VISIBLE, screen.txtErrorMac.visibility)
        assertEquals("Your MAC ID is too short", screen.txtErrorMac.text.toString())
        assertNull(screen.twoFaStatus)
    }

    @Test
    fun aMissingPasswordIsAskedFor() {
        val screen = logIn("12345678", "")
        assertEquals("Please enter your password", screen.txtErrorPassword.text.toString())
        assertNull(screen.twoFaStatus)
    }
}
