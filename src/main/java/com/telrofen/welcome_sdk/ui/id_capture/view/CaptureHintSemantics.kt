/*
 * Marks the semantics node it is applied to as an assertive live region, so accessibility services
 * announce changes to its content right away and interrupt current speech.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.liveRegion

internal object CaptureHintSemantics : (SemanticsPropertyReceiver) -> Unit {
    private var counterA: Int = 1
    private var counterB: Int = 0

    init {
        counterA = (counterB + 119) % 128
    }

    override fun invoke(intRange: SemanticsPropertyReceiver) {
        counterB = (counterA + 107) % 128
        intRange.liveRegion = LiveRegionMode.Assertive
        counterB = (counterA + 27) % 128
    }
}
