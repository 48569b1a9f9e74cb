/*
 * Collects ID-type events into a shared boolean flag set from the view model's result; a true
 * result stays set for 1500 ms, and the flag is always reset to false when emit returns.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class IdTypeExtractedCollector(
    private val resultHolder: Ref.BooleanRef,
    private val viewModel: IdCaptureViewModel
) : FlowCollector<DocumentAnalysisEvent.IdTypeExtracted> {
    override suspend fun emit(value: DocumentAnalysisEvent.IdTypeExtracted) {
        resultHolder.element = viewModel.handleIdTypeExtracted(value)
        if (resultHolder.element) {
            // Keep the flag set for 1500 ms before clearing it
            delay(1500L)
        }
        // A false result reaches this line at once, while a true one reaches it only after the
        // delay.
        resultHolder.element = false
    }
}
