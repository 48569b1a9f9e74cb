package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.platform.v0_2
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState
import com.telrofen.welcome_sdk.ui.id_capture.event.IdCaptureUiEvent
import g1.y0_2
import ug.f_2
import x1.l_2

@Suppress("WildcardImport", "MagicNumber", "TooManyFunctions", "LongMethod")
object IdCaptureScreenKt {

    /**
     * No default value: any read without a provider above it throws.
     */
    private val LocalHeightScale = compositionLocalOf<Float> {
        error("No height scale provided.")
    }

    // Reports a small screen when the available height is below 1.9 times the
    // (scaled) frame height; horizontal frames are scaled by 1.25.
    private fun checkSmallScreen(
        screenSize: Long,
        frameSize: Long,
        frameSpec: CaptureUiState.CaptureFrameSpec,
        onUiEvent: (IdCaptureUiEvent) -> Unit
    ) {
        // For example, 1800 against a vertical frame of 1000 gives 1.8, below 1.9, so the event
        // fires; a horizontal frame of 1000 counts as 1250. A ratio of exactly 1.9 does not fire.
        if ((l_2.h(screenSize) / (l_2.h(frameSize) * if (frameSpec.vertical) 1.0f else 1.25f))
            < SMALL_SCREEN_ASPECT_THRESHOLD
        ) onUiEvent(IdCaptureUiEvent.SmallScreenDeviceDetected)
    }

    private fun readFloat(source: y0_2): Float {
        return source.a()
    }

    @Composable
    private fun frameHeightRatio(): Float {
        // A provided scale of zero gives infinity or NaN here.
        return (v0_2.k().current.height.toFloat() / LocalHeightScale.current)
    }

    private fun stateFloat(state: f_2<Float>): Float {
        return state.value
    }

    private const val SMALL_SCREEN_ASPECT_THRESHOLD = 1.9
}
