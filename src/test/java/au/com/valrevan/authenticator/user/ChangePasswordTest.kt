/*
 * Opens the change-password activity for a login and checks what it hosts. With a PasswordState
 * extra, the screen shows its title, hides txtNext and hosts a PasswordRecoverFragment under its
 * tag. Without that extra, setup must throw IllegalArgumentException. The Mock environment is set
 * before each test.
 */
package au.com.valrevan.authenticator.user

import android.content.Intent
import android.view.View
import app.authenticator.getAppComponent
import app.passwordrecover.PasswordRecoverFragment
import au.com.valrevan.authenticator.AuthenticatorApplication
import au.com.valrevan.authenticator.user.view.activity.AuthenticatorChangePasswordActivity
import au.com.valrevan.repository.user.model.PasswordState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** The change-password screen, opened for a login with its password state, in the Mock bank. */
@RunWith(RobolectricTestRunner::class)
class ChangePasswordTest {

    private val app = RuntimeEnvironment.getApplication() as AuthenticatorApplication

    @Before
    fun mockBank() = app.getAppComponent().userAccountRepository.setEnvironment("Mock")

    /**
     * Every test passes the login through the "userId" extra; only the first adds a password
     * state.
     */
    private fun intent() = Intent(app, AuthenticatorChangePasswordActivity::class.java).putExtra("userId", "12345678")

    @Test
    fun theScreenHostsTheNewPasswordStepForTheLogin() {
        val activity = Robolectric.buildActivity(AuthenticatorChangePasswordActivity::class.java,
            intent().putExtra("password_state", PasswordState("12345678", null))).setup().get()
        // One drain of the main looper lets the fragment transaction commit before its tag is
        // looked up.
        ShadowLooper.idleMainLooper()
        assertEquals("Change password", activity.txtTitle.text.toString())
        assertEquals(View.GONE, activity.txtNext.visibility)
        // The fragment is found by the tag "changePaswordFragment", spelled as the lookup spells
        // it.
        assertTrue(activity.supportFragmentManager.findFragmentByTag("changePaswordFragment") is PasswordRecoverFragment)
    }

    @Test
    fun withoutAPasswordStateTheScreenDoesNotStart() {
        // Building through setup runs onCreate, where the missing "password_state" extra makes
        // creation throw.
        assertThrows(IllegalArgumentException::class.java) {
            Robolectric.buildActivity(AuthenticatorChangePasswordActivity::class.java, intent()).setup()
        }
    }
}
