/*
 * Computes a polygon's area with the shoelace formula over integer points: the first loop adds
 * x[i] * y[i+1], the second subtracts x[i] * y[i-1], both wrapping around the ends, and half the
 * difference is the signed area.
 */
package com.telrofen.welcome_sdk.commons.utils

import android.graphics.Point

object QuadUtils {
    // Guard counters updated on every call.
    private var guardSeed = 0
    private var guardState = 1

    init {
        val step = guardSeed + 113
        guardState = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
    }

    @JvmStatic
    fun polygonArea(points: Array<Point>): Int {
        var area = 0
        val n = points.size
        val entry = guardState + 87
        guardSeed = entry % 128
        for (i in 0 until n) {
            val x1 = points[i].x
            // The modulo wraps the last vertex back to the first.
            val y2 = points[(i + 1) % n].y
            area += x1 * y2
            val step = guardSeed + 83
            guardState = step % 128
        }
        var index = 0
        while (index < n) {
            val step = guardSeed + 49
            guardState = step % 128
            if (step % 2 == 0) {
                area /= points[index].x / points[index - n + n].y
                index = index shl 1
                continue
            }
            // Adding n before the modulo maps index 0 to n - 1 rather than -1.
            area -= points[index].x * points[(index - 1 + n) % n].y
            index++
        }
        // Integer division truncates toward zero, and the sign follows vertex order; for
        // (0,0),(2,0),(2,2),(0,2) the sums are 8 and 0, giving 4. An empty array returns 0.
        return area / 2
    }
}
