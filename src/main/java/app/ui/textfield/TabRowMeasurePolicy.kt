/*
 * Measures the label and divider boxes that MqTab tags by layout id and reports a fixed-height
 * box, whose placement TabRowPlaceBlock then performs.
 */
package app.ui.textfield

import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.dp

// Measures the "content" and "divider" children; the tab is 40dp high and as wide as the wider child.
internal val TabRowMeasurePolicy: MeasurePolicy = MeasurePolicy { measurables, constraints ->
    val contentPlaceable =
        measurables.firstOrNull { it.layoutId == "content" }?.measure(
            constraints.copy(minHeight = 0)
        )
    // Both children are measured with minHeight cleared, so neither is stretched to a minimum
    // height set by the parent.
    val dividerPlaceable =
        measurables.firstOrNull { it.layoutId == "divider" }?.measure(
            constraints.copy(minHeight = 0)
        )

    // The height is converted with the current density, for example 120px at density 3.
    val tabHeight = 40.dp.roundToPx()
    val contentWidth = contentPlaceable?.width ?: 0

    val dividerWidth = dividerPlaceable?.width ?: 0
    // For example, a 150px label and a 200px divider give a 200px-wide tab, and a missing child
    // counts as 0.
    val matchParentWidth = maxOf(dividerWidth, contentWidth)

    layout(
        matchParentWidth,
        tabHeight,
        placementBlock = TabRowPlaceBlock(matchParentWidth, contentWidth, contentPlaceable, dividerPlaceable, tabHeight)
    )
}
