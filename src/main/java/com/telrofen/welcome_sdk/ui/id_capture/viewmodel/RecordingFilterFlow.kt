/*
 * Wraps an upstream permission-state flow so that each collection runs through a fresh
 * RecordingFilterCollector, which forwards only the accepted states to the caller's collector.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.ui.id_capture.event.AudioPermissionState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Filters only specific events from the [AudioPermissionState] flow
 */
internal class RecordingFilterFlow(
    private val flow: Flow<AudioPermissionState>
) : Flow<AudioPermissionState> {
    private companion object {
        private var collectCount = 0
        private var collectPhase = 1
    }

    override suspend fun collect(collector: FlowCollector<AudioPermissionState>) {
        // Returns only after the upstream flow completes, and a new filter is built for every
        // collect call.
        flow.collect(RecordingFilterCollector(collector))
        if ((collectCount + 13)
                .also { collectPhase = it % 128 } % 2 == 0
        ) {
            26 / 0
        }
    }
}
