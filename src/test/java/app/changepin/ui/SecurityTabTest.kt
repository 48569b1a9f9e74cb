/*
 * After a PIN unlock has started a session, opens the change-PIN fragment on a WelcomeActivity
 * host and lays out its list. It then clicks the row titled Change your PIN and checks which
 * activity the host starts next.
 */
package app.changepin.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.authenticator.getAppComponent
import au.com.valrevan.authenticator.AuthenticatorApplication
import au.com.valrevan.authenticator.R
import au.com.valrevan.authenticator.changepin.view.activity.ChangePinActivity
import au.com.valrevan.authenticator.welcome.view.activity.WelcomeActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The dashboard's security tab: its change-PIN row opens the change-PIN screen. */
@RunWith(RobolectricTestRunner::class)
class SecurityTabTest {

    @Test
    fun theChangePinRowOpensTheChangePinScreen() {
        // The tab sits behind the app's PIN, which the PIN setup stores (and so starts a session).
        val app = RuntimeEnvironment.getApplication() as AuthenticatorApplication
        // awaitCount(1) waits for the unlock's first result before the looper runs what the unlock
        // posted.
        app.getAppComponent().secureSessionService.checkOtpUnlock("135790").test().awaitCount(1)
        ShadowLooper.idleMainLooper()
        val host = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, ChangePinFragment.newInstance()).commitNow()
        ShadowLooper.idleMainLooper()
        val list = host.findViewById<RecyclerView>(R.id.recycler_view)
        // Measuring and laying out at 1080 by 1920 creates the row views, so they can be found and
        // clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // Draining started activities until the first null clears any launched during setup, so
        // the final check sees only the one started by the click.
        generateSequence { shadowOf(host).nextStartedActivity }.toList()

        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .single { (it as? TextView)?.text == "Change your PIN" }
        row.performClick()

        assertEquals(ChangePinActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
    }
}
