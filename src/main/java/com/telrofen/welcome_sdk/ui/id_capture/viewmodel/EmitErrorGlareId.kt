/*
 * Maps any capture state to ErrorGlareId, keeping the given state inside as its step.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState

internal object EmitErrorGlareId : (CaptureUiState) -> CaptureUiState {
	override fun invoke(
		step: CaptureUiState
	): CaptureUiState = CaptureUiState.ErrorGlareId(step)
}
