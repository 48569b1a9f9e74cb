/*
 * Takes the view model's document analyzer events, runs them through f_2.j and two pass-through
 * extension steps, then collects them into a CaptureEventCollector built from the same model and
 * utils.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import kotlin.jvm.internal.g0_2
import kotlinx.coroutines.flow.Flow
import mt.f_2

internal class ProcessAnalyzerEventsCollector(
    private val model: IdCaptureViewModel,
    private val utils: g0_2,
) {

    /**
     * Suspends until the source flow completes or the calling coroutine is cancelled.
     */
    suspend fun collectDocumentEvents() =
        f_2.j(model.documentAnalyzerEvents())
            .filterDocumentEvents(model).mapDocumentEvents()
            .collect(
                CaptureEventCollector(utils = utils, model = model)
            )

    /**
     * Returns the receiver as is, so no event is dropped.
     */
    private fun Flow<DocumentAnalyzerEvent>.filterDocumentEvents(
        model: IdCaptureViewModel
    ): Flow<DocumentAnalyzerEvent> = this

    /**
     * Returns the receiver as is, so events reach the collector unchanged.
     */
    private fun Flow<DocumentAnalyzerEvent>.mapDocumentEvents(): Flow<DocumentAnalyzerEvent> = this
}
