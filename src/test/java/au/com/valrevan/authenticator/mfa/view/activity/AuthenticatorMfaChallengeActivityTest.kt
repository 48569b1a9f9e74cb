package au.com.valrevan.authenticator.mfa.view.activity

import android.app.Activity
import android.widget.TextView
import app.authenticator.getAppComponent
import app.authenticator.getUserComponent
import au.com.valrevan.authenticator.AuthenticatorApplication
import au.com.valrevan.repository.mfa.model.MfaRequestResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The MFA challenge screen as 2FA registration opens it (newIntentWithDefaults), for a Mock login:
 * the Mock bank offers SMS first, then the push and rolling code (the latter switched off here).
 */
@RunWith(RobolectricTestRunner::class)
class AuthenticatorMfaChallengeActivityTest {

    private val app = RuntimeEnvironment.getApplication() as AuthenticatorApplication

    private fun idle(until: () -> Boolean) = repeat(400) {
        if (!until()) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
        }
    }

    private fun open(): AuthenticatorMfaChallengeActivity {
        val accounts = app.getAppComponent().userAccountRepository
        val login = accounts.createAccount("Mock", true)
        accounts.updateAccountDetails(login.id, "12345678", "Sam", "PB")
        // The login's session, signed in off the main thread: the challenge checks it when it opens,
        // and closes as timed out without it.
        app.getUserComponent(login.id).getAccountRepository().checkOtpUnlock("135790").test().awaitCount(1).assertValue(true)
        val intent = AuthenticatorMfaChallengeActivity.newIntentWithDefaults(app, "act-1", "CHANGE_PASSWORD")
        val screen = Robolectric.buildActivity(AuthenticatorMfaChallengeActivity::class.java, intent).setup().get()
        idle { screen.supportFragmentManager.findFragmentByTag("fragment_sms_code") != null }
        return screen
    }

    private fun AuthenticatorMfaChallengeActivity.view(tag: String, name: String): TextView {
        val id = resources.getIdentifier(name, "id", packageName)
        return supportFragmentManager.findFragmentByTag(tag)!!.requireView().findViewById(id)
    }

    @Test
    fun theSmsCodeStepCompletesTheChallengeWithTheBank() {
        val screen = open()
        // The Mock environment fills in the code; Next submits it.
        screen.view("fragment_sms_code", "txtNext").performClick()
        idle { screen.isFinishing }

        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertTrue(shadowOf(screen).resultIntent.getParcelableExtra<MfaRequestResult>("extras_result") is MfaRequestResult.Success)
    }

    @Test
    fun verifyingAnotherWayListsTheBanksOtherMethods() {
        val screen = open()
        screen.view("fragment_sms_code", "txtChangeChallenge").performClick()
        idle { screen.supportFragmentManager.findFragmentByTag("fragment_switch")?.isResumed == true }

        val methods = screen.supportFragmentManager.findFragmentByTag("fragment_switch") as MfaVerifyFragment
        assertEquals(2, methods.getAdapter().itemCount)
    }
}
