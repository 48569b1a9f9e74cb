package com.telrofen.welcome_sdk.ui.qes

internal class UiObserver(
    private val activity: QESActivity,
) {

    // The UI state flow never completes, so this suspends until cancelled.
    suspend fun observe() {
        activity.viewModel.uiState.collect(UiStateCollector(activity))
    }

}
