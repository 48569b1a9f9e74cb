package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent

/**
 * Passes on only [DocumentAnalysisEvent.IdTypeExtracted] events, and only while the
 * view model still accepts analyzer events.
 */
class IdTypeFilterCollector<T>(
    private val downstream: kotlinx.coroutines.flow.FlowCollector<T>,
    private val model: IdCaptureViewModel
) : kotlinx.coroutines.flow.FlowCollector<T> {

    override suspend fun emit(value: T) {
        if (value is DocumentAnalysisEvent.IdTypeExtracted && model.shouldProcessAnalyzerEvents()) {
            downstream.emit(value)
        }
    }

}
