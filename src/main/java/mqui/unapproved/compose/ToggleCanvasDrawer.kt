package mqui.unapproved.compose

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

// Fills the thumb icon area with a circle in the given color.
internal class ToggleCanvasDrawer(
    private val color: Color
) : (DrawScope) -> Unit {

    /**
     * The default radius is half the smaller side, so the circle fills the canvas.
     */
    override fun invoke(scope: DrawScope) {
        scope.drawCircle(color)
    }

}
