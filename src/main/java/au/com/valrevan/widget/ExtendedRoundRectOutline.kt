package au.com.valrevan.widget

import android.graphics.Outline
import android.view.View

/**
 * Outline function that forces its view to be represented as a round rect, with an extra size based on
 * the radius (or simply a rect if the radius is 0).
 * Basically:
 *
 * ```
 * Outline(0, 0, width, height+radius, radius)
 * ```
 *
 * For example if a radius is 10 and a height is 100, it will be:
 *
 * Outline(0, 0, width, 100+10, 10)
 *
 */
internal object ExtendedRoundRectOutline : Function3<View?, Outline?, Int, Unit> {

    override fun invoke(v: View?, outline: Outline?, radius: Int) {
        if (v != null && outline != null) {
            // The bottom extends radius below the view, so only the top corners show rounded
            // within its bounds.
            outline.setRoundRect(0, 0, v.width, v.height + radius, radius.toFloat())
        }
    }

}
