/*
 * Turns an untyped flow into a flow of abort events by casting each upstream value as it is passed
 * to the downstream collector.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that casts each upstream event to an [DocumentAnalysisEvent.AnalysisAbortEvent].
 */
class `IdCaptureMapFlow`(
    private var values: Flow<*>
) : Flow<DocumentAnalysisEvent.AnalysisAbortEvent> {

    /**
     * Each call collects the wrapped flow again, once per collector.
     */
    override suspend fun collect(collector: FlowCollector<DocumentAnalysisEvent.AnalysisAbortEvent>) {
        values.collect(`IdCaptureMapCollector`<Any?>(collector))
    }
}
