/*
 * Lets a collector that takes only bounds events receive the general document analysis event
 * stream.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import kotlinx.coroutines.flow.FlowCollector

class FirstClassificationBoundsCollector(
    private val collector: FlowCollector<DocumentAnalysisEvent.BoundsDetected>,
) : FlowCollector<DocumentAnalysisEvent> {
    override suspend fun emit(value: DocumentAnalysisEvent) {
        // Any other event subtype throws ClassCastException here, which ends the upstream
        // collection.
        collector.emit(value as DocumentAnalysisEvent.BoundsDetected)
    }
}
