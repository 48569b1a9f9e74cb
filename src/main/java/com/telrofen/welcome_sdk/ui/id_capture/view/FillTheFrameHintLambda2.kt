/*
 * Like the other FillTheFrameHint callback, this one turns both arguments into Float and passes
 * sizeState with the first value to access$FillTheFrameHint$lambda$41, with counter updates around
 * the call.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.MutableFloatState as ValueState

private class FillTheFrameHintLambda2(private val sizeState: ValueState) :
    Lambda<Unit>(2), Function2<Any?, Any?, Unit> {

    override fun invoke(p1: Any?, p2: Any?) {
        // Starting from flowA 1 and flowB 0, step is 26. Inside, next is 44, which is even; back
        // here, next is 95, which is odd, so neither check throws.
        val step = flowA + 25
        flowB = step % 128
        val parity = step % 2
        invoke((p1 as Number).toFloat(), (p2 as Number).toFloat())
        val next = flowB + 51
        flowA = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
    }

    fun invoke(value: Float, value1: Float) {
        val step = flowA + 87
        flowB = step % 128
        val parity = step % 2
        `access$FillTheFrameHint$lambda$41`(sizeState, value)
        val next = flowA + 43
        flowB = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
    }

    companion object {
        // branch counters
        private var flowA = 1
        private var flowB = 0
    }

}
