package au.com.valrevan.widget

import android.graphics.Outline
import android.view.View

/**
 * Outline function that forces its view to be represented as a round rect (or simply a rect if the
 * radius is 0).
 */
internal object RoundRectOutline : Function3<View?, Outline?, Int, Unit> {

    override fun invoke(v: View?, outline: Outline?, radius: Int) {
        // A null view or outline leaves the outline untouched; radius 0 gives square corners.
        if (v != null && outline != null) {
            outline.setRoundRect(0, 0, v.width, v.height, radius.toFloat())
        }
    }

}
