/*
 * Walks MAC ID recovery through three steps, each found by its fragment tag: name, date of birth
 * and email. The activity's single Next view is pressed between steps. Text is always set, then
 * settled, before Next is pressed, so the presenters on the main looper have seen it. A
 * well-formed email must start the result activity, with the email in both its serializable
 * payload and its shown message. A malformed email must start nothing. The Mock environment is
 * chosen before every test, so each request goes to the Mock bank.
 */
package au.com.valrevan.authenticator.recover

import android.content.Intent
import android.widget.TextView
import app.auth.SuccessMacSentPayload
import app.authenticator.getAppComponent
import au.com.valrevan.authenticator.AuthenticatorApplication
import au.com.valrevan.authenticator.R
import au.com.valrevan.authenticator.recover.view.activity.AuthenticatorRecoverDetailsResultActivity
import au.com.valrevan.authenticator.recover.view.activity.AuthenticatorRecoverMacActivity
import au.com.valrevan.authenticator.recover.view.activity.RecoverEmailFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import recover.action.MacRecoverAltStep
import recover.action.MacRecoverStep

/** MAC ID recovery, opened as the forgotten-details screen opens it, against the Mock bank. */
@RunWith(RobolectricTestRunner::class)
class RecoverMacTest {

    private val app = RuntimeEnvironment.getApplication() as AuthenticatorApplication

    @Before
    fun mockBank() = app.getAppComponent().userAccountRepository.setEnvironment("Mock")

    /** Lets typed text reach the presenters (on the main looper) and the request answer. */
    private fun settle() = repeat(50) {
        // Fifty rounds of about 20 ms each give roughly one second of real time for the request to
        // answer.
        Thread.sleep(20)
        ShadowLooper.idleMainLooper()
    }

    /** Opens the screen and gives the name and date of birth; returns it at the email step. */
    private fun toEmail(): Pair<AuthenticatorRecoverMacActivity, RecoverEmailFragment> {
        val activity = Robolectric.buildActivity(AuthenticatorRecoverMacActivity::class.java,
            Intent(app, AuthenticatorRecoverMacActivity::class.java)).setup().get()
        settle()
        val fragments = activity.supportFragmentManager
        // Next belongs to the activity rather than to any step, so this one reference serves every
        // step.
        val next = activity.findViewById<TextView>(R.id.txt_next)
        (fragments.findFragmentByTag("ENTER_NAME") as MacRecoverAltStep).edt.setText("Citizen")
        settle()
        next.performClick()
        settle()
        (fragments.findFragmentByTag("ENTER_DATE_OF_BIRTH") as MacRecoverStep).run {
            // Day, month and year are separate fields: two digits for the day and month, four for
            // the year.
            edtDay.setText("07")
            edtMonth.setText("03")
            edtYear.setText("1990")
        }
        settle()
        next.performClick()
        settle()
        // Both are returned because a test types into the email fragment but presses the
        // activity's Next.
        return activity to fragments.findFragmentByTag("ENTER_EMAIL") as RecoverEmailFragment
    }

    @Test
    fun theMacIsEmailedAndTheSuccessScreenSaysWhere() {
        val (activity, email) = toEmail()
        email.edt.setText("jo@example.com")
        settle()
        activity.findViewById<TextView>(R.id.txt_next).performClick()
        settle()
        // Robolectric's nextStartedActivity removes the intent it returns from the queue, so it
        // can be read only once.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(AuthenticatorRecoverDetailsResultActivity::class.java.name, next.component?.className)
        // The payload travels as a Serializable extra under the key "dataRecoverSuccessMac".
        assertEquals("jo@example.com", (next.getSerializableExtra("dataRecoverSuccessMac") as SuccessMacSentPayload).email)
        // The result screen is built from the very intent that was started, so it reads the same
        // extras.
        val result = Robolectric.buildActivity(AuthenticatorRecoverDetailsResultActivity::class.java, next).setup().get()
        assertEquals("Emailed to jo@example.com", result.findViewById<TextView>(R.id.txt_message).text.toString())
    }

    @Test
    fun anInvalidEmailIsNotSent() {
        val (activity, email) = toEmail()
        email.edt.setText("not-an-email")
        settle()
        activity.findViewById<TextView>(R.id.txt_next).performClick()
        settle()
        // Null here means the request never reached the result screen.
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
