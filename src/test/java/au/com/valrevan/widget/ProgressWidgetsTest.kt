/*
 * Checks the step indicator behind a progress tracker row and the fraction rule of the login seek
 * bar. The renderer builds the indicator view from a model item and copies its steps into it on
 * bind. The indicator keeps the step it was given but reports it clamped to one through the total.
 * The seek bar's fraction is the thumb's remaining distance scaled by the width of the side of the
 * threshold it is on.
 */
package au.com.valrevan.widget

import android.view.LayoutInflater
import androidx.activity.ComponentActivity
import au.com.valrevan.modelitem.ProgressTrackerModelItem
import au.com.valrevan.modelitem.core.ModelItemRendererProvider
import au.com.valrevan.modelitem.renderer.MacProgressTrackerModelItemRenderer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The step indicator of a progress tracker row, and the login seek bar's snapping rule. */
@RunWith(RobolectricTestRunner::class)
class ProgressWidgetsTest {

    /**
     * A set-up activity gives the views a themed context to inflate from.
     */
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    @Test
    fun aProgressTrackerRowShowsItsItemsStepOnAStepIndicator() {
        // An item on step 3 of 4 with an icon.
        val item = ProgressTrackerModelItem().apply { totalSteps = 4; currentStep = 3; icon = android.R.drawable.ic_menu_add }
        val renderer = MacProgressTrackerModelItemRenderer(item, ModelItemRendererProvider())
        val view = renderer.onCreateView(LayoutInflater.from(activity)) as StepIndicatorView

        renderer.bind(view)

        assertEquals(3, view.step)
        assertEquals(4, view.totalSteps)
        // The step index is the step minus one, so step 3 gives index 2.
        assertEquals(2, view.stepIndex)
    }

    @Test
    fun theStepReadsWithinOneToTotalButKeepsTheValueGiven() {
        val view = StepIndicatorView(activity).apply { totalSteps = 5 }

        // Step 7 reads as 5 while the total is 5, but raising the total to 8 reveals the stored 7,
        // and step 0 reads as 1.
        view.step = 7
        assertEquals(5, view.step)
        view.totalSteps = 8
        assertEquals(7, view.step)
        view.step = 0
        assertEquals(1, view.step)
    }

    @Test
    fun theSeekBarsRemainingDistanceIsScaledByTheSideOfTheThreshold() {
        // Below the threshold the thumb snaps back to 0, above it on to 1.
        assertEquals(0.4f, LoginSeekBar.computeFraction(0.1f, 0.25f), 1e-6f)
        assertEquals(1f, LoginSeekBar.computeFraction(0.25f, 0.25f), 1e-6f)
        assertEquals(0.5f / 0.75f, LoginSeekBar.computeFraction(0.5f, 0.25f), 1e-6f)
    }
}
