/*
 * Draws one dashed line through the centre of the view, horizontal when orientation is 0 and
 * vertical for any other value. Dash length, gap, stroke width and colour come from attributes at
 * construction and are baked into a single anti-aliased stroke paint that onDraw reuses.
 */
package au.com.valrevan.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import app.res.ColorIds
import app.res.StyleableRes

class DottedLineView(
    context: Context,
    attrs: AttributeSet?
) : View(context, attrs) {
    private val paint = Paint()
    private var orientation = 0

    init {
        var typedArray = context.theme.obtainStyledAttributes(attrs, StyleableRes.DottedLineView, 0, 0)
        try {
            // The variable names are swapped against their attributes: this one holds dashGap and
            // the next holds dashLength. Both default to 5 px, and the width default of 3 is also
            // in pixels.
            val densityPxOfDashWidth = typedArray.getDimensionPixelSize(StyleableRes.DottedLineView_dashGap, DEFAULT_DASH_SIZE)
            val dashTop = typedArray.getDimensionPixelSize(StyleableRes.DottedLineView_dashLength, DEFAULT_DASH_SIZE)
            val width = typedArray.getDimensionPixelSize(StyleableRes.DottedLineView_lineWidth, 3)
            val color = typedArray.getColor(StyleableRes.DottedLineView_lineColor, ContextCompat.getColor(context, ColorIds.dottedLineDefault))
            orientation = typedArray.getInt(StyleableRes.DottedLineView_orientation, 1)
            setup(paint, densityPxOfDashWidth.toFloat(), dashTop.toFloat(), color, width.toFloat())
        } finally {
            typedArray.recycle()
        }
    }

    private fun setup(
        paint: Paint,
        dashWidth: Float,
        dashGap: Float,
        color: Int,
        width: Float
    ) {
        paint.apply {
            isAntiAlias = true
            this.color = color
            style = Paint.Style.STROKE
            strokeWidth = width
            // Intervals are on then off, so the dashLength attribute is drawn and the dashGap
            // attribute is skipped. For example, dashLength 8 and dashGap 4 give [8, 4], an 8 px
            // dash followed by a 4 px gap.
            pathEffect = DashPathEffect(
                floatArrayOf(
                    dashGap,
                    dashWidth
                ), 0f
            )
        }
    }

    override fun onDraw(canvas: Canvas) {
        // The orientation attribute's default of 1 falls into the vertical branch below.
        if (orientation == ORIENTATION_HORIZONTAL) canvas.drawLine(
            0f,
            height * 0.5f,
            width.toFloat(),
            height * 0.5f,
            paint
        )
        else canvas.drawLine(width * 0.5f, 0f, width * 0.5f, height.toFloat(), paint)
    }

    companion object {
        private const val DEFAULT_DASH_SIZE = 5
        private const val ORIENTATION_HORIZONTAL = 0
    }
}
