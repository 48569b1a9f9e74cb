/*
 * Animates a waveform as five rounded vertical bars whose heights are re-randomized on a timer.
 * startWave subscribes an RxJava interval that fires every 170 ms on the main thread. Each tick
 * calls onTick, which rebuilds the bar rectangles through updateBars and buildBars and then
 * invalidates the view so onDraw paints the new list. stopWave disposes the timer. startWave also
 * clears the CompositeDisposable first, so calling it twice still leaves a single timer running.
 * The bars list is shared by the tick path and onDraw, and both run on the main thread.
 */
package com.telrofen.welcome_sdk.commons.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.telrofen.welcome_sdk.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import kotlin.random.Random
import java.util.concurrent.TimeUnit

/**
 * Draws a row of five rounded bars whose heights change on every animation tick.
 */
class WaveformAnimationView(context: Context, attributeSet: AttributeSet) :
    View(context, attributeSet) {
    /**
     * Full height of the drawing area, read from a dimension resource; buildBars centers each bar
     * vertically inside it.
     */
    private val waveHeight: Float = resources.getDimension(R.dimen.onboard_sdk_video_selfie_waveform_height)
    /**
     * Width read from a dimension resource; the first bar starts a quarter of the way across it.
     */
    private val waveWidth: Float = resources.getDimension(R.dimen.onboard_sdk_video_selfie_waveform_width)
    private val paint = Paint()
    /**
     * Rebuilt on every tick and read by onDraw, so it holds only the latest set of five
     * rectangles.
     */
    private val bars = mutableListOf<RectF>()

    init {
        // One filled Paint in the resource colour is shared by every bar that onDraw paints.
        paint.color = ContextCompat.getColor(context, R.color.onboard_sdk_Waveform)
        paint.style = Paint.Style.FILL
    }

    /**
     * These live in the companion, so every instance of the view reads and updates the same
     * counters, each kept in 0..127 by the modulo.
     */
    companion object
    {
        // Call counters; their parity keeps the guarded throws unreachable
        private var flowCounter=0
        private var flowSeed=1
        private var tickCounter=0
        private var tickSeed=1
    }
    private val disposables = CompositeDisposable()

    /**
     * Clears and refills bars with five rectangles, each 7 px wide, spaced 17 px apart starting at
     * waveWidth / 4. For example, with waveWidth 100 bar 2 starts at 25 + 2 * 17 = 59 and ends at
     * 66.
     */
    private fun buildBars(barHeight: Float) {
        var counter = flowSeed + 43
        flowCounter = counter % 128
        counter % 2
        val barsCount = 5
        val barWidth = 7f
        val barsOffset = 17f
        bars.clear()
        for (i in 0 until barsCount) {
            // The upper bound of nextInt is exclusive, so bar heights run from 40 to 99.
            val h = Random.nextInt(40, 100).toFloat()
            val l = (waveWidth / 4) + (i * barsOffset)
            // Centers the bar after subtracting barHeight: with waveHeight 120, h 60 and barHeight
            // 0.5 the top is (120 - 60.5) / 2 = 29.75 and the bottom is 89.75.
            val t = (waveHeight - (h + barHeight)) / 2
            val r = l + barWidth
            val b = t + h
            bars.add(RectF(l, t, r, b))
            val i3 = flowCounter + 41
            flowSeed = i3 % 128
            val i4 = i3 % 2
        }
        val i5 = flowSeed + 119
        flowCounter = i5 % 128
        if (i5 % 2 != 0) {
            throw NullPointerException()
        }
    }

    /**
     * Forwards level to buildBars as barHeight; onTick supplies it from Random.nextFloat, so it
     * lies in [0, 1) and shifts each bar up by less than half a pixel.
     */
    private fun updateBars(level: Float) {
        val i = flowCounter + 7
        flowSeed = i % 128
        val i1 = i % 2
        buildBars(level)
        val i2 = flowCounter + 25
        flowSeed = i2 % 128
        if (i2 % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
    }

    /**
     * Disposing the interval subscription stops the ticks; the bars from the last tick stay in the
     * list.
     */
    fun stopWave() {
        val i = flowCounter + 113
        flowSeed = i % 128
        if (i % 2 == 0) {
            disposables.clear()
            throw NullPointerException()
        }
        disposables.clear()
    }

    /**
     * Paints every rectangle in bars with a 14 px corner radius, in list order.
     */
    override fun onDraw(canvas: Canvas) {
        val i = flowCounter + 7
        flowSeed = i % 128
        val i2 = i % 2
        super.onDraw(canvas)
        val cornerRadius = 14f
        val iterator: Iterator<RectF> = bars.iterator()
        while (iterator.hasNext()) {
            val i3 = flowSeed + 97
            flowCounter = i3 % 128
            if (i3 % 2 != 0) {
                canvas.drawRoundRect(iterator.next(), cornerRadius, cornerRadius, paint)
                throw NullPointerException()
            }
            canvas.drawRoundRect(iterator.next(), cornerRadius, cornerRadius, paint)
        }
    }

    fun startWave() {
        // Drops any earlier interval so that only one timer drives the bars.
        disposables.clear()
        // interval emits on RxJava's computation scheduler; observeOn moves each tick to the main
        // thread, where onTick changes bars and calls invalidate.
        val subscription = Observable.interval(170L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                val i = flowCounter + 13
                flowSeed = i % 128
                val i1 = i % 2
                val j = tickCounter + 13
                tickSeed = j % 128
                val j1 = j % 2
                onTick()
                if (j1 == 0) {
                    throw NullPointerException()
                }
                val i2 = flowSeed + 47
                flowCounter = i2 % 128
                val i3 = i2 % 2
            }
        // Kept in the composite so that stopWave or a later startWave can dispose it.
        disposables.add(subscription)
        val i = flowSeed + 11
        flowCounter = i % 128
        if (i % 2 != 0) {
            throw NullPointerException()
        }
    }

    /**
     * Each tick draws a new random level, rebuilds the bars from it and invalidates the view so
     * onDraw runs with the new list.
     */
    private fun onTick() {
        val i = tickSeed + 61
        tickCounter = i % 128
        val i1 = i % 2
        updateBars(Random.nextFloat())
        invalidate()
        val i2 = tickCounter + 95
        tickSeed = i2 % 128
        if (i2 % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
    }
}
