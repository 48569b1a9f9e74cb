/*
 * Keeps one shared Compose content lambda for the ID capture hint and hands it out through a
 * single getter. The lambda is created once, when the object loads, by passing
 * IdCaptureScreenLambda.instance to c_2.c, and the getter returns that stored reference.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.runtime.Composer
import com.telrofen.welcome_sdk.ui.id_capture.SuggestionBoxModel
import i0.b_2
import ms.y_2
import o1.c_2
import xs.o

object `ComposableSingletons$IdCaptureScreenKt` {
    private var stateC: Int = 1

    /**
     * 548420408 is the same key IdCaptureScreenLambda passes to traceEventStart.
     */
    @Suppress("UNCHECKED_CAST")
    private var lambda1: o<b_2, SuggestionBoxModel, Composer, Int, y_2> =
        c_2.c(548420408, false, IdCaptureScreenLambda.instance) as o<b_2, SuggestionBoxModel, Composer, Int, y_2>

    private var stateValue: Int = 0

    init {
        val next = stateC + 87
        stateValue = next % 128
        val parity = next % 2
    }

    /**
     * With stateC fixed at 1, next is 4 and current becomes 114, so both parity checks pass,
     * stateValue ends at 114 and lambda1 is returned.
     */
    fun `getLambda_1$onboard_recogKitFullRelease`(): o<b_2, SuggestionBoxModel, Composer, Int, y_2> {
        var current = stateC
        val next = current + 3
        stateValue = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        val lambda = lambda1
        current += 113
        stateValue = current % 128
        if (current % 2 != 0) {
            throw NullPointerException()
        }
        return lambda
    }
}
