/*
 * A zero-argument Float provider whose defaultRatio supplies 3.6f. The companion counters are
 * stepped on each call.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import kotlin.jvm.internal.Lambda

private class LocalTopMarginRatioDefault : Lambda<Float>(0), () -> Float {

    fun defaultRatio(): Float {
        val step = flowA + 59
        flowB = step % 128
        val parity = step % 2
        val ratio = 3.6f
        val next = flowA + 121
        flowB = next % 128
        if (next % 2 != 0) {
            87 / 0
        }
        return ratio
    }

    override fun invoke(): Float {
        // With flowB at 116, step is 223, which is odd, so the first branch is skipped.
        // defaultRatio leaves flowB at 88, so next is 111, also odd, and 3.6f is returned.
        val step = flowB + 107
        flowA = step % 128
        if (step % 2 == 0) {
            defaultRatio()
            throw NullPointerException()
        }
        val ratio = defaultRatio()
        val next = flowB + 23
        flowA = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return ratio
    }

    companion object {
        // branch counters
        private var flowA = 1

        @JvmField
        val INSTANCE = LocalTopMarginRatioDefault()

        private var flowB = 0

        /**
         * This block runs after flowB's own initializer, so flowB starts at 116 rather than 0.
         */
        init {
            val step = flowA + 115
            flowB = step % 128
            val parity = step % 2
        }
    }
}
