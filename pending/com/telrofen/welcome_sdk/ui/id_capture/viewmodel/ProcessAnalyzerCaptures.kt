/*
 * Streams document analyzer events from the view model, drops null events, passes the stream
 * through mt.f_2.j and feeds each remaining result back into the view model's ID capture state.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filter

internal class ProcessAnalyzerCaptures(
    private val model: IdCaptureViewModel
) {
    /**
     * Suspends while collection runs and returns only when the flow completes, so callers should
     * launch it in a scope they can cancel.
     */
    suspend fun run() {
        mt.f_2.j(
            model.documentAnalyzerEvents()
                .filter { event -> event != null }
        ).collect(AnalyzerCaptureCollector(model))
    }

    // Forwards each analyzer result that passed the filter to the view model.
    private class AnalyzerCaptureCollector(
        private val model: IdCaptureViewModel
    ) : FlowCollector<DocumentAnalyzerResult> {
        override suspend fun emit(value: DocumentAnalyzerResult) {
            model.setIdCaptureState(value)
        }
    }
}
