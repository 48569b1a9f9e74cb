/*
 * Builds a new Paint copied from the view's progress paint, then recolored with its
 * progressBaseColor.
 */
package au.com.valrevan.widget

import android.graphics.Paint

internal class ArcProgressPaintFactory(private val view: ArcProgressView) : Function0<Paint> {
    override fun invoke(): Paint {
        val progressPaint = Paint(ArcProgressView.getProgressPaint(view))
        progressPaint.color = view.progressBaseColor
        return progressPaint
    }
}
