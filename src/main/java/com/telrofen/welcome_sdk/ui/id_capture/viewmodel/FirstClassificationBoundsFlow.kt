/*
 * Exposes a general document analysis event flow as a bounds-only flow, and each collect call
 * collects the source again.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps every event of [source] to [DocumentAnalysisEvent.BoundsDetected].
 */
class FirstClassificationBoundsFlow(
    private val source: Flow<DocumentAnalysisEvent>,
) : Flow<DocumentAnalysisEvent.BoundsDetected> {
    override suspend fun collect(collector: FlowCollector<DocumentAnalysisEvent.BoundsDetected>) {
        // Each downstream collector gets its own casting wrapper, and every event is passed
        // straight through in the source's coroutine.
        source.collect(FirstClassificationBoundsCollector(collector))
    }
}
