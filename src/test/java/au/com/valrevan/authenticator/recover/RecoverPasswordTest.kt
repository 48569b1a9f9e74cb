/*
 * Walks password recovery through its MAC step, then its phone number step, to the new-password
 * fragment, pressing the activity's txtNext between steps. A password the screen accepts must
 * start the result activity, whose payload carries the MAC from the first step and whose title and
 * button reflect it. A password that breaks the rules must start nothing and leave the
 * new-password step showing. The Mock environment is set before each test, and every action
 * settles so main-looper work and request answers have arrived.
 */
package au.com.valrevan.authenticator.recover

import android.content.Intent
import android.widget.Button
import android.widget.TextView
import app.auth.SuccessPasswordResetPayload
import app.authenticator.getAppComponent
import au.com.valrevan.authenticator.AuthenticatorApplication
import au.com.valrevan.authenticator.R
import au.com.valrevan.authenticator.recover.view.activity.AuthenticatorRecoverDetailsResultActivity
import au.com.valrevan.authenticator.recover.view.activity.AuthenticatorRecoverPasswordActivity
import au.com.valrevan.authenticator.recover.view.activity.EnterPhoneNumberFragment
import au.com.valrevan.authenticator.recover.view.activity.PasswordRecoverSuccessFragment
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
import recover.action.PasswordRecoverStep

/** Password recovery, opened as the forgotten-details screen opens it, against the Mock bank. */
@RunWith(RobolectricTestRunner::class)
class RecoverPasswordTest {

    private val app = RuntimeEnvironment.getApplication() as AuthenticatorApplication

    /**
     * Runs before each test, so the activity built in toNewPassword already talks to the Mock
     * bank.
     */
    @Before
    fun mockBank() = app.getAppComponent().userAccountRepository.setEnvironment("Mock")

    /** Lets typed text reach the presenters (on the main looper) and the requests answer. */
    private fun settle() = repeat(50) {
        // About one second of real time in twenty-millisecond slices, draining the main looper
        // after each.
        Thread.sleep(20)
        ShadowLooper.idleMainLooper()
    }

    /** Opens the screen and walks the MAC and phone number steps to the new password step. */
    private fun toNewPassword(): Pair<AuthenticatorRecoverPasswordActivity, PasswordRecoverSuccessFragment> {
        val activity = Robolectric.buildActivity(AuthenticatorRecoverPasswordActivity::class.java,
            Intent(app, AuthenticatorRecoverPasswordActivity::class.java)).setup().get()
        settle()
        // Each step's fragment is found through this manager by tag, and only after the previous
        // Next has settled.
        val fragments = activity.supportFragmentManager
        (fragments.findFragmentByTag("ENTER_MAC") as PasswordRecoverStep).edtMac.setText("12345678")
        activity.txtNext.performClick()
        settle()
        val phone = fragments.findFragmentByTag("ENTER_PHONE_NUMBER") as EnterPhoneNumberFragment
        // The phone step shows the region prefix on its own, so the number is typed in local form,
        // leading zero included.
        assertEquals("+61", phone.txtRegionExtension.text.toString())
        phone.edtPhoneNumber.setText("0412345678")
        settle()
        activity.txtNext.performClick()
        settle()
        // The pair lets a test type into the password fragment and still press the activity's
        // Next.
        return activity to fragments.findFragmentByTag("ENTER_NEW_PASSWORD") as PasswordRecoverSuccessFragment
    }

    @Test
    fun aNewPasswordEndsOnTheSuccessScreenForTheMac() {
        val (activity, password) = toNewPassword()
        // Mixes upper case, lower case and a digit, unlike the short single-letter password of the
        // refusal test.
        password.edt.setText("Harbour7Lights")
        settle()
        activity.txtNext.performClick()
        settle()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(AuthenticatorRecoverDetailsResultActivity::class.java.name, next.component?.className)
        // The payload holds the MAC from the first step, read back from the
        // "dataRecoverSuccessPassword" extra.
        assertEquals("12345678", (next.getSerializableExtra("dataRecoverSuccessPassword") as SuccessPasswordResetPayload).mac)

        // Built from the started intent itself, so the result screen sees the payload that was
        // just checked.
        val result = Robolectric.buildActivity(AuthenticatorRecoverDetailsResultActivity::class.java, next).setup().get()
        assertEquals(app.getString(R.string.recover_password_success_message),
            result.findViewById<TextView>(R.id.txt_title).text.toString())
        // The button's label is built from the MAC carried in the payload.
        assertEquals("Continue with 12345678", result.findViewById<Button>(R.id.btn1).text.toString())
    }

    @Test
    fun aPasswordThatBreaksTheRulesIsNotSent() {
        val (activity, password) = toNewPassword()
        // Four repeats of one lower-case letter, with no capital or digit.
        password.edt.setText("aaaa")
        settle()
        activity.txtNext.performClick()
        settle()
        assertNull(shadowOf(activity).nextStartedActivity)
        // Still resumed means the screen stayed on the new-password step rather than leaving it.
        assertTrue(password.isResumed)
    }
}
