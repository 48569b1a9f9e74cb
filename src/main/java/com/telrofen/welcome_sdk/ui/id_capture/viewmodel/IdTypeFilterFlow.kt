/*
 * Filters an analyzer event flow down to ID-type-extracted events, passing them on only while the
 * view model accepts analyzer events.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IdTypeFilterFlow(
    private val upstream: Flow<DocumentAnalysisEvent>,
    private val model: IdCaptureViewModel
) : Flow<DocumentAnalysisEvent> {

    override suspend fun collect(collector: FlowCollector<DocumentAnalysisEvent>) {
        // The view model is checked again on every emission, so a change during collection applies
        // from the next event.
        upstream.collect(IdTypeFilterCollector(collector, model))
    }
}
