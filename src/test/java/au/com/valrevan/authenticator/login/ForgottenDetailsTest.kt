/*
 * Opens the forgotten-details screen from a plain intent and taps its two buttons in turn,
 * checking that each one starts its own recovery activity. The buttons are composed, so tap sends
 * a down and up touch pair at the button's centre. nextStartedActivity removes each intent it
 * returns, so the second check sees only the second launch.
 */
package au.com.valrevan.authenticator.login

import android.content.Intent
import android.view.MotionEvent
import android.view.View
import au.com.valrevan.authenticator.AuthenticatorApplication
import au.com.valrevan.authenticator.R
import au.com.valrevan.authenticator.login.view.activity.AuthenticatorForgottenDetailsActivity
import au.com.valrevan.authenticator.recover.view.activity.AuthenticatorRecoverMacActivity
import au.com.valrevan.authenticator.recover.view.activity.AuthenticatorRecoverPasswordActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The forgotten-details screen opens the MAC ID and the password recoveries. */
@RunWith(RobolectricTestRunner::class)
class ForgottenDetailsTest {

    private val app = RuntimeEnvironment.getApplication() as AuthenticatorApplication

    /** Taps the middle of a composed button, as a finger does. */
    private fun tap(button: View) {
        // Idles first so the button has been laid out; before layout its width and height are
        // zero, and the touch would land at 0,0.
        ShadowLooper.idleMainLooper()
        val x = button.width / 2f
        val y = button.height / 2f
        button.dispatchTouchEvent(MotionEvent.obtain(0L, 0L, MotionEvent.ACTION_DOWN, x, y, 0))
        // The up event keeps down time 0 and has event time 50, so the two events read as one
        // short press in the same gesture.
        button.dispatchTouchEvent(MotionEvent.obtain(0L, 50L, MotionEvent.ACTION_UP, x, y, 0))
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun eachForgottenDetailOpensItsRecovery() {
        val activity = Robolectric.buildActivity(AuthenticatorForgottenDetailsActivity::class.java,
            Intent(app, AuthenticatorForgottenDetailsActivity::class.java)).setup().get()

        tap(activity.findViewById(R.id.btn_mac))
        assertEquals(AuthenticatorRecoverMacActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        tap(activity.findViewById(R.id.btn_password))
        assertEquals(AuthenticatorRecoverPasswordActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
