/*
 * A zero-argument click callback that emits IdCaptureUiEvent.HelpManualScanClicked.INSTANCE
 * through the onEvent function given at construction. The companion counters flowA and flowB are
 * updated around the call.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import com.telrofen.welcome_sdk.ui.id_capture.event.IdCaptureUiEvent
import kotlin.jvm.internal.Lambda

private class HelpManualScanClickAction(private val onEvent: (IdCaptureUiEvent) -> Unit) :
    Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        // Starting from flowA 1, step is 46, which is even, so the division is skipped and flowA
        // ends at 17.
        val step = flowA + 45
        flowB = step % 128
        val parity = step % 2
        onHelpManualScanClicked()
        if (parity != 0) {
            6 / 0
        }
        val next = flowB + 97
        flowA = next % 128
        val nextParity = next % 2
    }

    companion object {
        // branch counters
        private var flowA = 1
        private var flowB = 0
    }

    fun onHelpManualScanClicked() {
        val step = flowA + 25
        flowB = step % 128
        val parity = step % 2
        onEvent.invoke(IdCaptureUiEvent.HelpManualScanClicked.INSTANCE)
        val next = flowA + 47
        flowB = next % 128
        val nextParity = next % 2
    }
}
