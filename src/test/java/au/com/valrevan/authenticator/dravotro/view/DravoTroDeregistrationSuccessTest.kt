/*
 * Drives the deregistration success screen for a Mock login through its Compose semantics tree
 * rather than through views. The open helper seeds an account, builds the activity with the
 * redirect and bank-app flags, and collects the merged semantics nodes; texts and click then read
 * and act on those nodes. With only the dashboard redirect set, the button must start the
 * dashboard and finish. With the bank-app flag also set, it must finish with RESULT_OK and start
 * no dashboard.
 */
package au.com.valrevan.authenticator.dravotro.view

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.authenticator.NavigatorImpl
import app.authenticator.getAppComponent
import au.com.valrevan.authenticator.AuthenticatorApplication
import au.com.valrevan.authenticator.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The end of a MAC ID+ deregistration, for a Mock login: its button ends the flow as it was opened. */
@RunWith(RobolectricTestRunner::class)
class DravoTroDeregistrationSuccessTest {

    private val app = RuntimeEnvironment.getApplication() as AuthenticatorApplication

    /**
     * Searches the view tree depth-first for the first view that is a Compose test root, or
     * returns null; open turns a null into a failure through !!.
     */
    private fun root(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { root(view.getChildAt(it)) }
        else -> null
    }

    private fun open(redirectToDashBoard: Boolean, isFromMBanking: Boolean): Pair<Activity, List<SemanticsNode>> {
        val accounts = app.getAppComponent().userAccountRepository
        accounts.setEnvironment("Mock")
        val account = accounts.createAccount(accounts.getDefaultEnvironment(), true)
        accounts.updateSeed(account.id, "3132333435363738393031323334353637383930")
        accounts.updateAccountDetails(account.id, "12345678", "Sam's login", "PB")
        val intent = AuthenticatorDravoTroDeregistrationSuccessActivity.createIntent(app, "12345678", account.id, redirectToDashBoard, isFromMBanking)
        val screen = Robolectric.buildActivity(AuthenticatorDravoTroDeregistrationSuccessActivity::class.java, intent).setup().get()
        // Advances the main looper by 100 ms so the composition has run before its semantics are
        // read.
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
        // With mergingEnabled, a button's child text is merged onto the clickable node, so the
        // label and the click action sit on one node, which click relies on.
        return screen to root(screen.window.decorView)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
    }

    /**
     * Flattens each node's Text list into plain strings; nodes with no text add nothing.
     */
    private fun List<SemanticsNode>.texts() = flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }

    private fun List<SemanticsNode>.click(label: String) {
        // Picks the first node that has both the label and a click action, and throws
        // NoSuchElementException if no node does.
        first { label in listOf(it).texts() && it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun itsButtonGoesOnToTheDashboardWhenAskedTo() {
        val (screen, nodes) = open(redirectToDashBoard = true, isFromMBanking = false)
        assertTrue(nodes.texts().toString(), screen.getString(R.string.three_fa_deregistration_success_title) in nodes.texts())
        nodes.click(screen.getString(R.string.three_fa_mac_id_plus_result_button))
        assertEquals(NavigatorImpl.DASHBOARD, shadowOf(screen).nextStartedActivity.component!!.className)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun fromTheBankAppItReturnsToTheCallerInstead() {
        val (screen, nodes) = open(redirectToDashBoard = true, isFromMBanking = true)
        nodes.click(screen.getString(R.string.three_fa_mac_id_plus_result_button))
        // (The app's PIN login may open over it, as no PIN session is open here.)
        val started = generateSequence { shadowOf(screen).nextStartedActivity }.map { it.component!!.className }.toList()
        assertFalse(started.toString(), NavigatorImpl.DASHBOARD in started)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertTrue(screen.isFinishing)
    }
}
