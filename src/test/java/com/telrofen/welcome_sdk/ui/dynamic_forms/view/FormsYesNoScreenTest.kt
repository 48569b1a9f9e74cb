/*
 * Composes FormsYesNoScreen on its own, with a fixed state and a callback that records each
 * choice. It then reads unmerged semantics nodes to check which option is marked selected and to
 * tap one. The state never changes on a tap, so the test checks only what the callback receives.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.telrofen.welcome_sdk.commons.theme.IncodeTheme
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsYesNoUiState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** A yes/no question of the forms: the answer held is the option shown chosen, and a tap reports its choice. */
@RunWith(RobolectricTestRunner::class)
class FormsYesNoScreenTest {

    /**
     * Depth-first search for the first view implementing ViewRootForTest, whose semantics owner
     * holds the tree; null if none.
     */
    private fun root(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { root(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun showsTheHeldAnswerAndReportsTheTappedOne() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val chosen = mutableListOf<Pair<String, Boolean>>()
        activity.setContent {
            IncodeTheme.IncodeComposeTheme {
                FormsYesNoScreen(FormsYesNoUiState("q1", "Question", answerValue = false)) { id, answer -> chosen += id to answer }
            }
        }
        // Lets the first composition, posted to the main looper, run before the tree is read.
        ShadowLooper.idleMainLooper()
        // Unmerged, so each option keeps its own Selected flag as a separate entry.
        val nodes = root(activity.window.decorView)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)

        val selected = nodes.mapNotNull { it.config.getOrNull(SemanticsProperties.Selected) }
        // The options' flags come in tree order: with the answer false, the second option is
        // selected and the first is not.
        assertEquals(listOf(false, true), selected)
        nodes.first { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "Yes" } == true }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // The tap reports the question id together with true for Yes.
        assertEquals(listOf("q1" to true), chosen)
    }
}
