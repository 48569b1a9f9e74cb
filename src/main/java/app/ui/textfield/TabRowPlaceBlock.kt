/*
 * Places the measured label centred inside the tab box and the divider flush with the box's
 * bottom-left corner.
 */
package app.ui.textfield

import androidx.compose.ui.layout.Placeable

internal class TabRowPlaceBlock(
    private val maxWidth: Int,
    private val contentWidth: Int,
    private val contentPlaceable: Placeable?,
    private val dividerPlaceable: Placeable?,
    private val height: Int
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            val contentPlaceableInChain = contentPlaceable
            val dividerPlaceableInChain = dividerPlaceable

            // Content is centred horizontally and vertically, the divider sits on the bottom edge
            val leftPadding = ((maxWidth - contentWidth) / 2).takeIf { it > 0 } ?: 0
            if (contentPlaceableInChain != null) {
                // Example: width 200, a 120x60 label and height 120 give x 40 and y 30, and a
                // label taller than the tab gets a negative y.
                contentPlaceableInChain.place(leftPadding, (height - contentPlaceableInChain.height) / 2, 0f)
            }
            if (dividerPlaceableInChain != null) {
                // The divider is not centred: it starts at x 0, and its bottom meets the tab's
                // bottom edge.
                dividerPlaceableInChain.place(0, height - dividerPlaceableInChain.height, 0f)
            }
        }
    }
}
