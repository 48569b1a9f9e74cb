package au.com.valrevan.widget

import android.graphics.Outline
import android.view.View

/**
 * Outline function that forces its view to be represented as a round rect, with an offset on the top
 * (or simply a rect if the radius is 0).
 * Basically:
 *
 * ```
 * Outline(0, -radius, width, height, radius)
 * ```
 *
 * For example if a radius is 10 and a height is 100, it will be:
 *
 * Outline(0, -10, width, 100, 10)
 *
 */
internal object OffsetRoundRectOutline : Function3<View?, Outline?, Int, Unit> {

    override fun invoke(v: View?, outline: Outline?, radius: Int) {
        if (v != null && outline != null) {
            // The top starts radius above the view, so the top corners round outside its bounds
            // and only the bottom corners show rounded.
            outline.setRoundRect(0, -radius, v.width, v.height, radius.toFloat())
        }
    }

}
