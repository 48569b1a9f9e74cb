/*
 * Starts the root notice activity from the navigator's intent for a rooted device. It checks the
 * notice's title. It then clicks the dialog button and inspects the next activity the click
 * started. That must be a dial intent for the support number.
 */
package au.com.valrevan.view

import android.content.Intent
import android.widget.Button
import android.widget.TextView
import app.authenticator.NavigatorImpl
import app.res.ViewIds
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RootDialogActivityTest {

    @Test
    fun aRootedDeviceGetsTheNoticeWhoseButtonDialsSupport() {
        // The flag true is what selects the unsupported-device notice.
        val intent = NavigatorImpl.loginOptionsIntent(isRooted = true)
        val activity = Robolectric.buildActivity(RootDialogActivity::class.java, intent).setup().get()

        assertEquals("This device is not supported", activity.findViewById<TextView>(ViewIds.dialogTitle).text.toString())
        activity.findViewById<Button>(ViewIds.dialogButton).performClick()

        // Robolectric records started activities instead of launching them, and this call takes
        // the one the click started.
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // The spaces in the number may be percent-encoded in the URI, so they are restored before
        // comparing.
        assertEquals("tel:13 00 00", dial.data.toString().replace("%20", " "))
    }
}
