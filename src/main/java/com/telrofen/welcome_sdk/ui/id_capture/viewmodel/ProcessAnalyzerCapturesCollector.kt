/*
 * Routes document analysis events into the IdCaptureViewModel: orientation events report whether
 * the document is vertical, capture candidates go to auto-capture handling, and other events are
 * ignored.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import kotlinx.coroutines.flow.FlowCollector

internal class ProcessAnalyzerCapturesCollector(
    private val model: IdCaptureViewModel
) : FlowCollector<DocumentAnalysisEvent> {

    override suspend fun emit(value: DocumentAnalysisEvent) {
        when (value) {
            is DocumentAnalysisEvent.Orientation -> {
                model.handleOrientation(value.isVertical)
            }
            is DocumentAnalysisEvent.CaptureCandidateGenerated -> {
                // The whole event is passed on rather than a single field.
                model.handleAutoCaptureObtained(value)
            }
            else -> Unit
        }
    }
}
