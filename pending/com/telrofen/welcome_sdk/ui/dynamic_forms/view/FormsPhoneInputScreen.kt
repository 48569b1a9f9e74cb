/*
 * Keeps one composable lambda built once from PhoneFormatErrorDecoder under key -1678282015 and
 * hands it out through a getter, stepping its counter fields modulo 128 around each access.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import androidx.compose.runtime.Composer
import i0.e_2
import o1.c_2

object `ComposableSingletons$FormsPhoneInputScreenKt` {
    private var counterBase: Int = 1

    @Suppress("UNCHECKED_CAST")
    private var lambda1: Function3<e_2, Composer, Int, Unit> =
        c_2.c(-1678282015, false, PhoneFormatErrorDecoder) as Function3<e_2, Composer, Int, Unit>

    private var counterState: Int = 0

    init {
        val step = counterBase + 27
        counterState = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
    }

    /**
     * Returns the lambda created at initialisation, so every caller gets the same instance.
     */
    fun `getLambda_1$onboard_recogKitFullRelease`(): Function3<e_2, Composer, Int, Unit> {
        val base = counterBase
        counterState = (base + 121) % 128
        val current = lambda1
        val step = base + 89
        counterState = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return current
    }
}
