/*
 * Wraps a chosen document type in a one-argument function that turns the previous capture UI state
 * into a ChangeDocumentType transition state.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class IdCaptureViewModelChangeDocumentTypeIfNeeded1(
    private val documentType: DocumentType,
) : Lambda<CaptureUiState>(1), Function1<CaptureUiState, CaptureUiState> {

    
    /**
     * The previous state is handed into the transition along with the document type fixed at
     * construction.
     */
    override fun invoke(prev: CaptureUiState) =
        CaptureUiState.Transitions.ChangeDocumentType(prev, documentType)
}
