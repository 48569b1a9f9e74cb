/*
 * A two-argument callback that converts both arguments to Float and passes sizeState with the
 * first value to access$FillTheFrameHint$lambda$41. The second value is not passed on, and the
 * companion counters flowA and flowB are stepped around the call.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.MutableFloatState as ValueState

private class FillTheFrameHintLambda1(private val sizeState: ValueState) :
    Lambda<Unit>(2), Function2<Any?, Any?, Unit> {

    override fun invoke(p1: Any?, p2: Any?) {
        // Starting from flowB 1, step is 72, which is even, so this check does not throw. The
        // inner step 4 is also even, so it takes the branch that does not throw and leaves flowB
        // at 125.
        val step = flowB + 71
        flowA = step % 128
        val parity = step % 2
        invoke((p1 as Number).toFloat(), (p2 as Number).toFloat())
        if (parity != 0) {
            throw NullPointerException()
        }
    }

    fun invoke(value: Float, value1: Float) {
        val step = flowB + 3
        flowA = step % 128
        if (step % 2 != 0) {
            `access$FillTheFrameHint$lambda$41`(sizeState, value)
            throw NullPointerException()
        } else {
            `access$FillTheFrameHint$lambda$41`(sizeState, value)
            val next = flowA + 121
            flowB = next % 128
            val nextParity = next % 2
        }
    }

    companion object {
        // branch counters
        private var flowA = 0
        private var flowB = 1
    }

}
