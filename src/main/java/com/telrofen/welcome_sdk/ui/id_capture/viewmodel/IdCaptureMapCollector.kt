package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import kotlinx.coroutines.flow.FlowCollector

class `IdCaptureMapCollector`<T>(
    private var collector: FlowCollector<DocumentAnalysisEvent.AnalysisAbortEvent>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val analysisEvent = value as DocumentAnalysisEvent
        // Every upstream event is expected to be an abort event; anything else fails the cast
        val transformed = analysisEvent as DocumentAnalysisEvent.AnalysisAbortEvent
        collector.emit(transformed)
    }
}
