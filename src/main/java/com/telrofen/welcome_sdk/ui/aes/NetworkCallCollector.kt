/*
 * Collects network call states for the AES screen, ignoring loading, passing sign-document
 * responses to a callback and other successful payloads to the view model on the main dispatcher.
 * On errors it reads the current screen state: a connectivity failure while that state is a
 * LastAPICallState becomes a no-internet state wrapping it; otherwise the step maps to a failed
 * state and an error result follows after a delay.
 */
package com.telrofen.welcome_sdk.ui.aes

import com.telrofen.welcome_sdk.commons.extensions.isNoConnectivityException
import com.telrofen.welcome_sdk.data.remote.NetworkCallState
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSignDocument
import com.telrofen.welcome_sdk.results.AESResult
import com.telrofen.welcome_sdk.results.ResultCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

internal class NetworkCallCollector(
    private val onSuccess: (response: ResponseSignDocument) -> Unit,
    private val model: AESViewModel
) : FlowCollector<NetworkCallState<*>> {

    override suspend fun emit(state: NetworkCallState<*>) {
        when (state) {
            is NetworkCallState.Loading -> {
                return
            }

            is NetworkCallState.Success<*> -> {
                // A null payload also takes this branch, since null is not a ResponseSignDocument.
                if (state.getData() !is ResponseSignDocument) {
                    withContext(Dispatchers.Main) {
                        model.handleResponseData(state.getData())
                    }
                } else {
                    // onSuccess runs in the collector's own context, without switching to Main.
                    onSuccess(state.getData() as ResponseSignDocument)
                }
            }

            is NetworkCallState.Error -> {

                val previousState = model.uiState.value

                if (state.getException().isNoConnectivityException()) {
                    // This shadows the emitted state; the safe cast lets other screen states fall
                    // through to the mapping below.
                    val state = previousState.aesScreenState as? LastAPICallState
                    if (state != null) {
                        model.updateScreenState(AESScreenState.NoInternetConnection(state))
                        // Returning here skips both the failed-state mapping and the ERROR result.
                        return
                    }
                }

                // For example, SigningDocument becomes SigningFailed, and any unlisted state
                // becomes EmptyState.
                when(previousState.aesScreenState) {
                    AESScreenState.SigningDocument -> model.updateScreenState(AESScreenState.SigningFailed)
                    AESScreenState.FetchingUnsignedDocuments -> model.updateScreenState(AESScreenState.FetchingUnsignedDocumentsFailed)
                    AESScreenState.GeneratingUploadLink -> model.updateScreenState(AESScreenState.GeneratingUploadLinkFailed)
                    else -> {model.updateScreenState(AESScreenState.EmptyState)}
                }

                // Every error not handled as no-internet ends by reporting ERROR with false.
                model.invokeWithDelay(model.onResult, AESResult(
                    ResultCode.ERROR, false)
                )
            }
        }
    }
}
