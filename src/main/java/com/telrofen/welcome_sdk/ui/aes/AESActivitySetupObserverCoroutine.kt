/*
 * Collects the view model's UI state into the setup collector. It never returns normally, hence
 * Nothing, and ends only through cancellation or an exception.
 */
package com.telrofen.welcome_sdk.ui.aes

import kotlinx.coroutines.CoroutineScope

internal class AESActivitySetupObserverCoroutine(
    private val activity: AESActivity
) {

    suspend operator fun invoke(scope: CoroutineScope): Nothing = with(activity) {
        viewModel.uiState.collect(AESActivitySetupObserverCollector(activity))
    }
}
