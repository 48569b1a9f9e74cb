/*
 * Wraps a document event flow so that each collection passes only capture-candidate events to the
 * given collector.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AutoCaptureObtainedFilterFlow(private val source: Flow<DocumentAnalysisEvent>) : Flow<DocumentAnalysisEvent> {

    /**
     * Each call builds a new filtering collector, so separate collections share only the companion
     * statics.
     */
    override suspend fun collect(collector: FlowCollector<DocumentAnalysisEvent>) {
        source.collect(AutoCaptureObtainedFilterCollector<DocumentAnalysisEvent>(collector))
    }
}
