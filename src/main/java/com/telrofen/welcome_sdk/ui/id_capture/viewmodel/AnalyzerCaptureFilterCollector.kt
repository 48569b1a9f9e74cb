/*
 * Filters document analysis events one at a time as they are emitted, handing the matching ones to
 * the wrapped collector in the order they arrive.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards only orientation and capture-candidate events to [downstream].
 */
class AnalyzerCaptureFilterCollector(
    private val downstream: FlowCollector<DocumentAnalysisEvent>
) : FlowCollector<DocumentAnalysisEvent> {
    override suspend fun emit(value: DocumentAnalysisEvent) {
        // Matching events suspend until the downstream finishes with them; any other event returns
        // at once and is lost.
        when (value) {
            is DocumentAnalysisEvent.Orientation,
            is DocumentAnalysisEvent.CaptureCandidateGenerated -> downstream.emit(value)
            else -> Unit
        }
    }
}
