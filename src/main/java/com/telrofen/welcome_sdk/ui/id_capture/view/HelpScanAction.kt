/*
 * Click callback that reports HelpScanClicked to onEvent each time it runs.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import com.telrofen.welcome_sdk.ui.id_capture.event.IdCaptureUiEvent

internal class HelpScanAction(
    private val onEvent: (IdCaptureUiEvent) -> Unit,
) : () -> Unit {

    /**
     * All instances share these counters through the companion. counterA is odd between calls, so
     * next is always even and no exception follows the event.
     */
    private companion object {
        private var counterA = 1
        private var counterB = 0
    }

    override fun invoke() {
        counterB = (counterA + 53) % 128
        sendHelpScanClicked()
        counterA = (counterB + 53) % 128
    }

    private fun sendHelpScanClicked() {
        counterA = (counterB + 25) % 128
        onEvent(IdCaptureUiEvent.HelpScanClicked.INSTANCE)
        val next = counterA + 43
        counterB = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
    }
}
