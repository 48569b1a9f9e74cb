package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import jt.u0_2
import kotlin.jvm.internal.Ref
import mt.e_2

class IdTypeExtractedCollector(
    private val resultHolder: Ref.BooleanRef,
    private val viewModel: IdCaptureViewModel
) : e_2<DocumentAnalysisEvent.IdTypeExtracted> {
    override suspend fun emit(value: DocumentAnalysisEvent.IdTypeExtracted) {
        resultHolder.element = viewModel.handleIdTypeExtractedEvent(value)
        if (resultHolder.element) {
            // Keep the flag set for 1500 ms before clearing it
            u0_2.a(1500L)
        }
        resultHolder.element = false
    }
}
