package com.telrofen.welcome_sdk.ui.id_capture.view

import q2.g_2
import q2.v_2
import q2.y_2

internal object CaptureHintSemantics : (y_2) -> Unit {
    private var counterA: Int = 1
    private var counterB: Int = 0

    init {
        counterA = (counterB + 119) % 128
    }

    override fun invoke(intRange: y_2) {
        counterB = (counterA + 107) % 128
        v_2.T(intRange, g_2.b.a())
        counterB = (counterA + 27) % 128
    }
}
