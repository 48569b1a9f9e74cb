package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes analyzer abort events on to the original collector, as long as the flow
 * is not stopped and the view model accepts analyzer events.
 *
 * @param collector collector of original flow.
 * @param stopped reference to the parent's boolean value used for stopping the flow.
 * @param viewModel reference to view model asked whether analyzer events should be processed.
 */
internal class FilteredAnalysisCollector(
    private val collector: FlowCollector<DocumentAnalysisEvent>,
    private val stopped: Ref.BooleanRef,
    private val viewModel: IdCaptureViewModel
) : FlowCollector<DocumentAnalysisEvent> {
    override suspend fun emit(value: DocumentAnalysisEvent) {
        if (stopped.element) return
        if (value is DocumentAnalysisEvent.AnalysisAbortEvent) {
            if (viewModel.shouldProcessAnalyzerEvents()) collector.emit(value)
        }
    }
}
