/*
 * Click callback that reports HelpCloseClicked to onEvent on every invocation.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import com.telrofen.welcome_sdk.ui.id_capture.event.IdCaptureUiEvent

internal class HelpCloseAction(
    private val onEvent: (IdCaptureUiEvent) -> Unit,
) : () -> Unit {

    /**
     * All instances share these counters through the companion. counterB stays even between calls,
     * so sendHelpCloseClicked always takes its else branch and invoke returns normally.
     */
    private companion object {
        private var counterA = 1
        private var counterB = 0
    }

    override fun invoke() {
        counterA = (counterB + 9) % 128
        sendHelpCloseClicked()
        val next = counterA + 15
        counterB = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
    }

    private fun sendHelpCloseClicked() {
        val next = counterB + 93
        counterA = next % 128
        if (next % 2 == 0) {
            onEvent(IdCaptureUiEvent.HelpCloseClicked.INSTANCE)
            val zeroDivision = 30 / 0
        } else {
            onEvent(IdCaptureUiEvent.HelpCloseClicked.INSTANCE)
        }
    }
}
