package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * [Flow] that passes every event of the [source] flow on as a
 * [DocumentAnalysisEvent.CaptureCandidateGenerated].
 */
class AutoCaptureCandidateFlow(
    private val source: Flow<DocumentAnalysisEvent>
): Flow<DocumentAnalysisEvent.CaptureCandidateGenerated> {
    override suspend fun collect(collector: FlowCollector<DocumentAnalysisEvent.CaptureCandidateGenerated>) {
        source.collect(AutoCaptureCandidateCollector(collector))
    }
}
