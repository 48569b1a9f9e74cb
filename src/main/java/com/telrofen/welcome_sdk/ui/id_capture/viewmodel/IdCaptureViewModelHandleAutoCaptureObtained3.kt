/*
 * Stateless singleton mapping the previous capture UI state to a TakingPhotoFlash transition;
 * unlike the TakingPhoto function it carries no photo index.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal object IdCaptureViewModelHandleAutoCaptureObtained3 : Lambda<CaptureUiState>(1),
    Function1<CaptureUiState, CaptureUiState> {
    
    override fun invoke(prev: CaptureUiState) = CaptureUiState.Transitions.TakingPhotoFlash(prev)
}
