/*
 * Wraps an analysis event flow so that every collection of it passes through
 * AnalyzerCaptureFilterCollector.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AnalyzerCaptureFilterFlow(
    private val upstream: Flow<DocumentAnalysisEvent>
) : Flow<DocumentAnalysisEvent> {
    /**
     * Each call collects upstream with a fresh filtering wrapper around the given collector.
     */
    override suspend fun collect(collector: FlowCollector<DocumentAnalysisEvent>) =
        upstream.collect(AnalyzerCaptureFilterCollector(collector))
}
