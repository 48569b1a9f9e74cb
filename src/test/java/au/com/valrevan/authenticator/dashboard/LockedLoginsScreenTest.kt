/*
 * Builds the locked-logins error screen from its own intent factory with two login labels and runs
 * it under Robolectric. It then checks the title text, checks that the body ends with the labels,
 * and checks that tapping the image view finishes the activity.
 */
package au.com.valrevan.authenticator.dashboard

import android.widget.TextView
import au.com.valrevan.authenticator.R
import au.com.valrevan.authenticator.dashboard.view.activity.ClosableFullScreenErrorActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The screen the tasks tab opens once a session when logins are locked: it names them, and closes. */
@RunWith(RobolectricTestRunner::class)
class LockedLoginsScreenTest {

    @Test
    fun namesTheLockedLoginsAndCloses() {
        val intent = ClosableFullScreenErrorActivity.createIntent(RuntimeEnvironment.getApplication(), arrayOf("12345678", "Sam's login"), "13 00 01")
        val screen = Robolectric.buildActivity(ClosableFullScreenErrorActivity::class.java, intent).setup().get()

        assertEquals("Your login is locked", screen.findViewById<TextView>(R.id.title_text).text.toString())
        // The check uses endsWith, so any text before the labels is not checked; the labels must
        // appear in array order, one per line.
        assertTrue(screen.findViewById<TextView>(R.id.body_text).text.endsWith("12345678\nSam's login"))

        screen.findViewById<android.view.View>(R.id.error_image_view).performClick()
        assertTrue(screen.isFinishing)
    }
}
