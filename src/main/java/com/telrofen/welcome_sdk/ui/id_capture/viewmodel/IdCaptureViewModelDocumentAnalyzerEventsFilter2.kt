package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import kotlinx.coroutines.flow.FlowCollector

internal class IdCaptureViewModelDocumentAnalyzerEventsFilter2<T>(
    private val downstream: FlowCollector<T>,
    private val model: IdCaptureViewModel,
) : FlowCollector<T> {

    // Forwards an event only while the view model accepts analyzer events.
    override suspend fun emit(value: T) {
        if (model.shouldProcessAnalyzerEvents()) {
            downstream.emit(value)
        }
    }
}
