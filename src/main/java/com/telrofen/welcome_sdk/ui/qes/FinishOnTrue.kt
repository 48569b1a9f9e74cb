/*
 * Collects a Boolean flow and finishes the QES activity whenever a true value arrives; false
 * values are ignored.
 */
package com.telrofen.welcome_sdk.ui.qes

import kotlinx.coroutines.flow.FlowCollector

internal class FinishOnTrue(
    private val activity: QESActivity,
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        if (value) {
            activity.finish()
        }
    }
}
