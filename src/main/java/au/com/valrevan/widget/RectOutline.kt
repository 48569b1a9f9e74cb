package au.com.valrevan.widget

import android.graphics.Outline
import android.view.View

/**
 * Outline function that simply forces its view to be represented as a rect.
 */
internal object RectOutline : Function3<View?, Outline?, Int, Unit> {

    override fun invoke(v: View?, outline: Outline?, radius: Int) {
        // The radius is ignored; the outline matches the view's bounds with square corners.
        if (v != null && outline != null) {
            outline.setRect(0, 0, v.width, v.height)
        }
    }

}
