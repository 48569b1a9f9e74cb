/*
 * Maps any capture state to ErrorMisalignedId, keeping the given state inside it as its step.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState

internal object EmitErrorMisalignedId : (CaptureUiState) -> CaptureUiState {
	override fun invoke(
		step: CaptureUiState
	): CaptureUiState = CaptureUiState.ErrorMisalignedId(step)
}
