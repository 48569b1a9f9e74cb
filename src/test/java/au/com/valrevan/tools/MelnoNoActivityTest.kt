/*
 * Checks that the debug menu's counts tab shows only the newest API counter log. It seeds the
 * app's files directory with two counter logs and one error log, then starts the activity. It
 * finds the Compose root inside the window and reads the text of every merged semantics node. The
 * assertions need the newest file's row and neither the older file's row nor the error log's row.
 */
package au.com.valrevan.tools

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.io.File

/**
 * The debug menu's API counts screen: the newest counter log on the counts tab. (Switching tabs needs a
 * recomposition, which Compose under Robolectric does not run once an earlier test in the JVM used Compose.)
 */
@RunWith(RobolectricTestRunner::class)
class MelnoNoActivityTest {

    /**
     * Searches the view tree depth first and returns the first view that is a Compose test root;
     * it returns null when no branch holds one.
     */
    private fun root(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { root(view.getChildAt(it)) }
        else -> null
    }

    private fun nodes(view: View): List<SemanticsNode> {
        // Runs the main looper's pending work for 100 ms so the composition has settled before its
        // semantics are read.
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
        // The merged tree folds child texts into their merging parent, so each label is still
        // found once; the !! fails the test if the window holds no Compose root.
        return root(view)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
    }

    /**
     * Each node's Text property is a list of annotated strings; nodes without it give an empty
     * list, so only real texts reach the result.
     */
    private fun List<SemanticsNode>.texts() =
        flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    @Test
    fun showsTheNewestCounterLogAndNotTheErrorLogOnTheCountsTab() {
        val context: Context = RuntimeEnvironment.getApplication()
        // Both the higher suffix and the later modification time favour the _2 file, so the test
        // passes whichever of the two the screen sorts by.
        File(context.filesDir, "ApiCounterLog_1.csv").apply { writeText("Api,Count\n/old,1\n"); setLastModified(1_000_000L) }
        File(context.filesDir, "ApiCounterLog_2.csv").apply { writeText("Api,Count\n/accounts,42\n"); setLastModified(2_000_000L) }
        // The error log's name also contains the counter log's name, so its absence from the tab
        // shows the screen does not match it by that text.
        File(context.filesDir, "ErrorApiCounterLog_1.csv").writeText("Api,Error\n/login,timeout\n")

        val activity = Robolectric.buildActivity(MelnoNoActivity::class.java, MelnoNoActivity.intent(context)).setup().get()
        val content = activity.window.decorView

        val counts = nodes(content).texts()
        // Passing the collected texts as the message shows everything the screen rendered when the
        // check fails; each row is expected to read as header, colon and value.
        assertTrue(counts.toString(), "Api: /accounts" in counts && "Count: 42" in counts)
        assertFalse("Api: /old" in counts)
        assertFalse("Error: timeout" in counts)
    }
}
