/*
 * Wraps an upstream analysis event flow so that a collector receives only abort events, and only
 * while the shared stopped flag is false and the view model accepts analyzer events.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that passes on only the analyzer abort events accepted by [FilteredAnalysisCollector].
 */
internal class FilteredAnalysisFlow(
    private val upstream: Flow<DocumentAnalysisEvent>,
    private val stopped: Ref.BooleanRef,
    private val viewModel: IdCaptureViewModel
) : Flow<DocumentAnalysisEvent> {
    override suspend fun collect(collector: FlowCollector<DocumentAnalysisEvent>) {
        // Each collect call starts a new upstream collection, and the filter reads stopped on
        // every event, so setting it takes effect mid-collection.
        upstream.collect(
            FilteredAnalysisCollector(
                collector = collector,
                stopped = stopped,
                viewModel = viewModel
            )
        )
    }
}
