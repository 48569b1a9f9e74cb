package au.com.valrevan.authenticator.intent.view.activity

import app.authenticator.getAppComponent
import app.dravotro.deregistration.SameDeviceMfaPresenterImpl
import app.mfa.MfaIntents
import au.com.valrevan.authenticator.AuthenticatorApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The same-device MFA screen opened as the challenge screen opens it (MfaIntents with the activity,
 * action and mac). Only the bank's app, which defines the same-device permission under the bank's
 * signature, may run it; no such app is installed here, so the screen closes at that check.
 */
@RunWith(RobolectricTestRunner::class)
class SameDeviceMfaActivityTest {

    private val app = RuntimeEnvironment.getApplication() as AuthenticatorApplication

    private fun intent(mac: String?) = MfaIntents.newSameDeviceMfaIntent(app.packageName)
        .putExtra("activityId", "act-1").putExtra("action", "CHANGE_PASSWORD").apply { mac?.let { putExtra("macId", it) } }

    @Test
    fun theScreenBuildsTheActionsPresenterAndClosesAtTheBankAppSignatureCheck() {
        val accounts = app.getAppComponent().userAccountRepository
        val login = accounts.createAccount("Mock", true)
        accounts.updateSeed(login.id, "3132333435363738393031323334353637383930")
        accounts.updateAccountDetails(login.id, "12345678", "Sam", "PB")

        val screen = Robolectric.buildActivity(SameDeviceMfaActivity::class.java, intent("12345678")).setup().get()

        val presenter = screen.presenter as SameDeviceMfaPresenterImpl<*>
        assertEquals("CHANGE_PASSWORD", presenter.action)
        assertTrue(screen.isFinishing)
        assertFalse(presenter.isViewAttached())
    }

    @Test
    fun aLaunchWithoutTheMacThrows() {
        val error = assertThrows(RuntimeException::class.java) {
            Robolectric.buildActivity(SameDeviceMfaActivity::class.java, intent(null)).create()
        }
        assertEquals("required intent safe for mac", error.message)
    }
}
