package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.runtime.Composable
import animation.CompositionResult
import com.airbnb.lottie.LottieComposition
import com.telrofen.welcome_sdk.commons.theme.IncodeTheme

private var stateSeed: Long = 0L

// Counters advanced on each helper call.
internal var branchCounter: Int = 0
internal var branchState: Int = 0

// region - Helpers.
private val CompositionResult.composition: LottieComposition?
    get() {
        // Both counters stay in 0..127 and never change the returned value; from branchCounter 0,
        // branchState becomes 65, then branchCounter 56.
        val first = branchCounter + 65
        branchState = first % 128
        val result = this.value
        val second = branchState + 119
        branchCounter = second % 128
        return result
    }

/**
 * Body text in the inverted body color at 90% opacity.
 */
@Composable
private fun appTextStyle() = IncodeTheme.typography.body.copy(
    color = IncodeTheme.colors.textBodyInvert.copy(alpha = 0.9f)
)
// endregion
