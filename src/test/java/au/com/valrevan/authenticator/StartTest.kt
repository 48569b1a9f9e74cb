/*
 * Covers the app's start under Robolectric: where the manifest's launcher sends a fresh install,
 * and the forced upgrade when the remote version is newer. It also covers the welcome screen's
 * texts and set-up action, and the fullscreen video's result. launch starts the launcher and
 * returns it with the next activity it started. texts and composeRoot walk a window's views to
 * find visible text and the Compose root.
 */
package au.com.valrevan.authenticator

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.RuntimeEnvironment
import app.analytics.RemoteConfigManager
import au.com.valrevan.authenticator.splash.view.activity.ForcedUpgradeActivity
import au.com.valrevan.authenticator.welcome.view.activity.WelcomeActivity
import au.com.valrevan.authenticator.welcome.view.activity.WelcomeFullscreenVideoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The app's start: the launcher routes, the welcome screen shows, its video returns its place. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    private val app = RuntimeEnvironment.getApplication() as AuthenticatorApplication

    /** Starts the manifest's launcher as the home screen does; returns the intent it starts. */
    private fun launch(): Pair<Activity, Intent?> {
        // The launch intent is read from the package manager, so the test follows whichever
        // activity the manifest marks as launcher.
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // The class is loaded by name from the intent's component and started with the launch
        // intent.
        val splash = Robolectric.buildActivity(Activity::class.java.classLoader!!
            .loadClass(launcher.component!!.className).asSubclass(Activity::class.java), launcher).setup().get()
        // Runs posted work so the routing step has started its next activity before it is read.
        ShadowLooper.idleMainLooper()
        return splash to shadowOf(splash).nextStartedActivity
    }

    /**
     * Collects the non-blank text of visible TextViews depth-first. A ViewGroup that is not
     * visible skips its whole subtree.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun freshInstallGoesToWelcome() {
        val (splash, next) = launch()
        assertEquals(WelcomeActivity::class.java.name, next!!.component!!.className)
        // The launcher finishes itself once it has routed.
        assertTrue(splash.isFinishing)

        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java, next).setup().get()
        val shown = texts(welcome.window.decorView)
        println("Welcome shows: " + shown.joinToString(" | "))
        // Each of the four welcome strings must appear among the visible texts.
        listOf(R.string.welcome_title, R.string.welcome_first_title, R.string.welcome_second_title,
            R.string.welcome_third_title).forEach { assertTrue(shown.contains(app.getString(it))) }
    }

    @Test
    fun forcedUpgradeWhenTheRemoteVersionIsNewer() {
        // Setting the force-upgrade value to the largest Long makes the remote version newer than
        // the installed one.
        RemoteConfigManager(app).update(mapOf(RemoteConfigManager.FORCE_UPGRADE to Long.MAX_VALUE.toString()))
        val (_, next) = launch()
        assertEquals(ForcedUpgradeActivity::class.java.name, next!!.component!!.className)
    }

    /**
     * Finds the first view, depth-first, that implements ViewRootForTest, the host of Compose
     * content. Returns null when the window has none.
     */
    private fun composeRoot(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { composeRoot(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun setUpLeadsToThePinSetup() {
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        // Gives the Compose content 100 ms of main-looper time before its semantics are read.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        // Takes the first merged semantics node whose text includes the set-up label and invokes
        // its click action directly.
        composeRoot(welcome.window.decorView)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == app.getString(R.string.welcome_set_up) } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        val next = shadowOf(welcome).nextStartedActivity
        assertNotNull(next)
        // The expected screen is named by a string built from the package name rather than a class
        // reference.
        assertEquals(app.packageName + ".onboarding.view.activity.OnBoardingActivity", next.component!!.className)
    }

    @Test
    fun fullscreenVideoReturnsItsPosition() {
        // Starts the video screen with 1500 as the playback position extra.
        val intent = Intent(app, WelcomeFullscreenVideoActivity::class.java)
            .putExtra("EXTRA_VIDEO_PLAYBACK_POSITION", 1500)
        val video = Robolectric.buildActivity(WelcomeFullscreenVideoActivity::class.java, intent).setup().get()
        // Back finishes the screen and sets its result.
        video.onBackPressedDispatcher.onBackPressed()
        assertTrue(video.isFinishing)
        // The result code is the position + 500, positive while the video plays (VideoProgress).
        assertEquals(1500 + 500, shadowOf(video).resultCode)
    }
}
