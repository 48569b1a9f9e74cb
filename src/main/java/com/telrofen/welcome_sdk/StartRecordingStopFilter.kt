/*
 * Treats only Lifecycle.Event.ON_STOP as the signal to end a recording.
 */
package com.telrofen.welcome_sdk

import androidx.lifecycle.Lifecycle

internal object StartRecordingStopFilter {

    val isStop: (Lifecycle.Event) -> Boolean =
        {
            it == Lifecycle.Event.ON_STOP
        }
}
