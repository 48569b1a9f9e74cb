/*
 * A single-argument callback that casts its argument to SemanticsReceiver and passes it to
 * SemanticsHelpers.clear. The shared INSTANCE steps the companion counters flowA and flowB before
 * and after that call.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import kotlin.jvm.internal.Lambda
import semantics.SemanticsHelpers
import semantics.SemanticsReceiver

private class ClearSemanticsAction : Lambda<Unit>(1), Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        // Starting from flowA 0, step is 15, so flowB becomes 15 and the parity is odd. Next is
        // then 120, which is even, so neither check throws and flowA stays even.
        val step = flowA + 15
        flowB = step % 128
        val parity = step % 2
        invoke(p1 as SemanticsReceiver)
        if (parity == 0) {
            throw NullPointerException()
        }
        val next = flowB + 105
        flowA = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
    }

    fun invoke(receiver: SemanticsReceiver) {
        val step = flowB + 117
        flowA = step % 128
        val parity = step % 2
        SemanticsHelpers.clear(receiver)
        val next = flowB + 15
        flowA = next % 128
        val nextParity = next % 2
    }

    companion object {
        // branch counters
        private var flowA = 0
        private var flowB = 1

        @JvmField
        val INSTANCE = ClearSemanticsAction()

        /**
         * This block runs after INSTANCE is built. Step 115 is odd, so the division is skipped and
         * flowB starts at 115.
         */
        init {
            val step = flowA + 115
            flowB = step % 128
            if (step % 2 == 0) {
                4 / 0
            }
        }
    }
}
