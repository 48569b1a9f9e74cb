package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.isTraceInProgress
import com.telrofen.welcome_sdk.commons.theme.IncodeTheme
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState
import com.telrofen.welcome_sdk.ui.id_capture.event.IdCaptureUiEvent
import g1.y0_2
import s2.g0_2

// Counters that pick which branch the guarded code paths take.
internal var seedCounter = 0
internal var stepCounter = 0

// The work is done by the shared dispatcher.
private fun updateFloatState(state: y0_2, value: Float) {
    dispatch(arrayOf<Any?>(state, value), 738640511, -738640508, System.currentTimeMillis().toInt())
}

// The work is done by the shared dispatcher.
private fun showCaptureFrame(
    startTimeMs: Long,
    frameShowTimeMillis: Long,
    spec: CaptureUiState.CaptureFrameSpec?,
    onEvent: (IdCaptureUiEvent) -> Unit,
) {
    dispatch(
        arrayOf<Any?>(startTimeMs, frameShowTimeMillis, spec, onEvent),
        129383613,
        -129383613,
        System.currentTimeMillis().toInt(),
    )
}

@Composable
private fun cameraFacingStyle(): g0_2 {
    val step = seedCounter + 101
    stepCounter = step % 128
    // Throws whenever seedCounter is odd, since 101 is odd. Starting from 0, step is 101 and
    // stepCounter becomes 101.
    if (step % 2 == 0) {
        throw NullPointerException()
    }
    val style = IncodeTheme.textStyle.body.c(
        IncodeTheme.colors.textBodyInvert,
    )
    // seedCounter changes only while a trace is running. 101 + 65 = 166 is kept as 38, which is
    // even, so the next call still passes.
    if (isTraceInProgress()) {
        val next = stepCounter + 65
        seedCounter = next % 128
    }
    return style
}
