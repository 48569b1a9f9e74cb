/*
 * Opens the login options activity with the intent the navigator builds and checks which options
 * show and where tapping leads. With no app handling the bank app's auth code intent, that option
 * and its alert are hidden. QR and manual login open their activities, and the manual one carries
 * the MAC passed in.
 */
package login

import android.content.Intent
import android.view.MotionEvent
import android.view.View
import app.authenticator.NavigatorImpl
import app.authenticator.R
import au.com.valrevan.authenticator.AuthenticatorApplication
import au.com.valrevan.authenticator.login.view.activity.AuthenticatorLoginOptionsActivity
import au.com.valrevan.authenticator.qrcode.activity.AuthenticatorQrCodeOptionsActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The login options screen, opened as the splash, dashboard and PIN setup open it. */
@RunWith(RobolectricTestRunner::class)
class LoginOptionsTest {

    private val app = RuntimeEnvironment.getApplication() as AuthenticatorApplication

    /** Taps the middle of a composed button, as a finger does. */
    private fun tap(button: View) {
        // Idles first so the composed button is laid out; its width and height give the middle
        // point.
        ShadowLooper.idleMainLooper()
        val x = button.width / 2f
        val y = button.height / 2f
        // A down and an up at the same point, 50 ms apart, form a click for the button's touch
        // handling.
        button.dispatchTouchEvent(MotionEvent.obtain(0L, 0L, MotionEvent.ACTION_DOWN, x, y, 0))
        button.dispatchTouchEvent(MotionEvent.obtain(0L, 50L, MotionEvent.ACTION_UP, x, y, 0))
        ShadowLooper.idleMainLooper()
    }

    private fun open(mac: String? = null) = Robolectric.buildActivity(
        AuthenticatorLoginOptionsActivity::class.java,
        NavigatorImpl.loginOptionsIntent(mac, isRooted = false).setClass(app, AuthenticatorLoginOptionsActivity::class.java)
    ).setup().get()

    @Test
    fun withNoBankAppTheOptionsOpenTheQrAndManualLogins() {
        val screen = open("12345678")
        val shadow = shadowOf(screen)
        // No app here takes the bank app's auth code intent: its option and alert are hidden.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.btn_login_with_mac_app).visibility)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.alert_card_add_with_app).visibility)

        tap(screen.findViewById(R.id.btn_login_with_qr))
        assertEquals(AuthenticatorQrCodeOptionsActivity::class.java.name, shadow.nextStartedActivity.component!!.className)

        tap(screen.findViewById(R.id.btn_login_manually))
        // nextStartedActivity takes intents in order, so this is the one started after the QR
        // intent was read.
        val manual: Intent = shadow.nextStartedActivity
        assertEquals(NavigatorImpl.LOGIN_WITH_MAC, manual.component!!.className)
        assertEquals("12345678", manual.getStringExtra(NavigatorImpl.EXTRA_MAC))
    }
}
