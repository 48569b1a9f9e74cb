/*
 * Records each analyzer abort event in analytics and the frame logger, maps its subtype to an
 * error UI state, then waits before returning. A BooleanRef shared with the caller is passed into
 * the fill-the-frame state and then cleared.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * Reacts to analyzer abort events, sends them to analytics and the frame logger
 * and updates the UI state accordingly.
 */
internal class AnalysisAbortEventCollector(
    private val viewModel: IdCaptureViewModel,
    private val stopped: Ref.BooleanRef
) : FlowCollector<DocumentAnalysisEvent.AnalysisAbortEvent> {
    override suspend fun emit(value: DocumentAnalysisEvent.AnalysisAbortEvent) {
        viewModel.analytics.storeEventValue(value.description)

        viewModel.frameLogger.addFrameLogAndSendConditionally(
            viewModel.documentType,
            value.captureInfo,
            value,
            false
        )

        when (value) {
            is DocumentAnalysisEvent.Blur -> viewModel.updateUiState(EmitErrorBlurryId)
            is DocumentAnalysisEvent.Glare -> viewModel.updateUiState(EmitErrorGlareId)
            is DocumentAnalysisEvent.NotAligned -> viewModel.updateUiState(EmitErrorMisalignedId)
            is DocumentAnalysisEvent.TooDark -> viewModel.updateUiState(EmitErrorTooDark)
            is DocumentAnalysisEvent.NoDocumentDetected -> {
                // The flag's current value is passed in before the reset below, so a later
                // NoDocumentDetected event sees false unless the flag is set again.
                viewModel.updateUiState {
                    CaptureUiState.CameraFacing.ErrorFillTheFrame(it, stopped.element)
                }
                stopped.element = false
            }
        }
        // Because emit suspends here for 1500 ms, the next event reaches this collector no sooner
        // than 1.5 s after this one.
        delay(1500L)
    }
}
