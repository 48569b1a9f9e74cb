/*
 * Draws a white closed outline over a view. updatePoints flattens the points into x,y floats,
 * stores them and invalidates the view. onDraw then draws every point as a dot, plus four lines
 * joining the first four points in order and back to the first.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.util.AttributeSet
import android.view.View

class OverlayView : View {
    private val paint = Paint()
    var points: FloatArray? = null

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // If there are points to draw
        points?.let {
            canvas.drawPoints(it, paint)
            // Only indices 0 to 7 are read for lines, so an outline needs at least four points;
            // any extra points appear only as dots.
            canvas.drawLine(it[0], it[1], it[2], it[3], paint)
            canvas.drawLine(it[2], it[3], it[4], it[5], paint)
            canvas.drawLine(it[4], it[5], it[6], it[7], paint)
            canvas.drawLine(it[6], it[7], it[0], it[1], paint)
        }
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        initialize()
    }

    constructor(context: Context, attrs: AttributeSet?)
            : this(context, attrs, 0)

    constructor(context: Context) : this(context, null, 0)

    private fun initialize() {
        paint.style = Paint.Style.FILL
        paint.color = Color.WHITE
        paint.strokeWidth = 10f
    }

    fun updatePoints(points: Array<Point>) {
        // Two floats per point, so 4 points give 8 slots.
        val pointsAsArray = FloatArray(points.size shl 1)

        // Converting a Point object to its coordinate in a float array
        for (i in pointsAsArray.indices)
            // Even index i holds x of point i/2 and odd index holds its y; e.g. i=5 is y of point
            // 2.
            pointsAsArray[i] = if (i % 2 == 0) points[i shr 1].x.toFloat() else points[i shr 1].y.toFloat()
        this.points = pointsAsArray

        // Invalidate view for repainting
        invalidate()
    }
}
