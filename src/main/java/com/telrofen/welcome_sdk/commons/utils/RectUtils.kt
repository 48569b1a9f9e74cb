/*
 * Converts capture results, points and float rectangles into integer Rect values. Each function
 * builds a new Rect, except intersectRects, which changes and returns its first argument.
 */
package com.telrofen.welcome_sdk.commons.utils

import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import com.telrofen.recogkitandroid.IdCaptureKitAndroid

object RectUtils {
    /**
     * Half the side of the square built by rectAroundPoint, so that square is 50 units wide.
     */
    private val SIZE = 25f

    // Guard counters updated on every call.
    private var guardSeed = 0
    private var guardState = 1

    init {
        val step = guardSeed + 15
        guardState = step % 128
        if (step % 2 == 0) {
            val unused = 93 / 0
        }
    }

    @JvmStatic
    fun boundingRect(result: IdCaptureKitAndroid.Result?): Rect {
        val quad = if (result != null) {
            val step = guardState + 105
            guardSeed = step % 128
            result.quad
        } else {
            null
        }
        // A null result and a null quad both yield an empty Rect at (0,0,0,0).
        if (quad == null) {
            return Rect()
        }
        // Sentinels start at the opposite extremes so the first point sets all four bounds; an
        // empty quad leaves them, giving left Int.MAX_VALUE and right Int.MIN_VALUE.
        var minX = Int.MAX_VALUE
        var maxX = Int.MIN_VALUE
        var minY = Int.MAX_VALUE
        var maxY = Int.MIN_VALUE

        for (point in quad) {
            if (point.x < minX) {
                val step = guardSeed + 51
                guardState = step % 128
                minX = point.x
            }
            if (point.x > maxX) {
                val step = guardSeed + 123
                guardState = step % 128
                maxX = point.x
            }
            if (point.y < minY) {
                minY = point.y
            }
            if (point.y > maxY) {
                maxY = point.y
            }
        }
        return Rect(minX, minY, maxX, maxY)
    }

    @JvmStatic
    fun rectAroundPoint(point: PointF): Rect {
        // toInt truncates toward zero: point (100.7, 10.2) gives left 75, top -14, right 125 and
        // bottom 35.
        val rect = Rect(
            (point.x - SIZE).toInt(),
            (point.y - SIZE).toInt(),
            (point.x + SIZE).toInt(),
            (point.y + SIZE).toInt()
        )
        val step = guardState + 119
        guardSeed = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return rect
    }

    @JvmStatic
    fun intersectRects(
        firstRect: Rect,
        secondRect: Rect
    ): Rect {
        val entry = guardState + 11
        guardSeed = entry % 128
        // Rect.intersect changes firstRect only when the two overlap and its Boolean result is
        // ignored, so for disjoint rects firstRect comes back unchanged; when they overlap, the
        // caller's object itself is shrunk.
        firstRect.intersect(secondRect)
        val exit = guardSeed + 87
        guardState = exit % 128
        if (exit % 2 == 0) {
            throw NullPointerException()
        }
        return firstRect
    }

    @JvmStatic
    fun scaleRect(
        rect: Rect,
        scale: Float,
    ): Rect {
        val scaledRectF = RectF(
            rect.left * scale,
            rect.top * scale,
            rect.right * scale,
            rect.bottom * scale
        )

        val scaledRect = Rect()
        // round uses nearest-integer rounding per edge: (1,2,3,5) scaled by 1.5 gives
        // (1.5,3,4.5,7.5) and then (2,3,5,8). The input rect is not modified.
        scaledRectF.round(scaledRect)

        val step = guardState + 103
        guardSeed = step % 128

        return scaledRect
    }

    @JvmStatic
    fun toRect(value: RectF): Rect {
        // Unlike scaleRect this truncates toward zero, so a right edge of 9.9 becomes 9.
        val rect = Rect(
            value.left.toInt(),
            value.top.toInt(),
            value.right.toInt(),
            value.bottom.toInt()
        )
        val step = guardSeed + 99
        guardState = step % 128
        return rect
    }
}
