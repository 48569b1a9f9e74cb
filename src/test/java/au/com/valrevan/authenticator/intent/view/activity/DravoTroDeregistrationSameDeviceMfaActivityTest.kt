/*
 * Seeds a Mock login with a seed and account details, then opens the same-device deregistration
 * MFA screen from its own intent factory. It checks that the screen uses a deregistration
 * presenter and shows the deny prompt, and that its close control finishes it with
 * RESULT_CANCELED.
 */
package au.com.valrevan.authenticator.intent.view.activity

import android.app.Activity
import android.widget.TextView
import app.authenticator.getAppComponent
import app.dravotro.deregistration.DravoTroDeregistrationPresenter
import au.com.valrevan.authenticator.AuthenticatorApplication
import au.com.valrevan.authenticator.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The MAC ID+ deregistration screen as the 3FA status screen opens it, for a Mock login with a seed. */
@RunWith(RobolectricTestRunner::class)
class DravoTroDeregistrationSameDeviceMfaActivityTest {

    private val app = RuntimeEnvironment.getApplication() as AuthenticatorApplication

    @Test
    fun opensOverTheDeregistrationPresenterAndItsCloseCancels() {
        val accounts = app.getAppComponent().userAccountRepository
        // The environment is set before getDefaultEnvironment is read for the new account.
        accounts.setEnvironment("Mock")
        val account = accounts.createAccount(accounts.getDefaultEnvironment(), true)
        accounts.updateSeed(account.id, "3132333435363738393031323334353637383930")
        accounts.updateAccountDetails(account.id, "12345678", "Sam's login", "PB")

        val intent = DravoTroDeregistrationSameDeviceMfaActivity.newIntent(app, "act-9", "BIOMETRICS_DEREGISTRATION", "12345678")
        val screen = Robolectric.buildActivity(DravoTroDeregistrationSameDeviceMfaActivity::class.java, intent).setup().get()
        // Runs the tasks that setup posted to the main looper before the views are read.
        ShadowLooper.idleMainLooper()

        assertTrue(screen.presenter is DravoTroDeregistrationPresenter)
        assertEquals("Not you?", screen.findViewById<TextView>(R.id.txt_deny_title).text.toString())
        screen.findViewById<android.view.View>(R.id.imgClose).performClick()
        assertTrue(screen.isFinishing)
        // The result code is read through the shadow, because Activity offers no public getter for
        // it.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).resultCode)
    }
}
