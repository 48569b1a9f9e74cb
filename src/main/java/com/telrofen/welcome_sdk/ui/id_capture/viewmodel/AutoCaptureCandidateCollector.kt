package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * [FlowCollector] that casts each received [DocumentAnalysisEvent] to
 * [DocumentAnalysisEvent.CaptureCandidateGenerated] and emits it to [downstream].
 */
class AutoCaptureCandidateCollector (
    private val downstream: FlowCollector<DocumentAnalysisEvent.CaptureCandidateGenerated>
): FlowCollector<DocumentAnalysisEvent> {

    override suspend fun emit(value: DocumentAnalysisEvent) {
        downstream.emit(value as DocumentAnalysisEvent.CaptureCandidateGenerated)
    }
}
