/*
 * Groups a check path, a path measure and a path to draw, each defaulting to a new empty instance.
 */
package widget.checkbox

import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathMeasure

internal class PathDrawState(
    val checkPath: Path = Path(),
    val pathMeasure: PathMeasure = PathMeasure(),
    val pathToDraw: Path = Path()
)
