/*
 * Fills in the AES-specific parts of the shared signing flow: the result type, the three network
 * calls, the response handling, and the upload.
 */
package com.telrofen.welcome_sdk.ui.aes

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.telrofen.welcome_sdk.data.remote.NetworkCallState
import com.telrofen.welcome_sdk.data.remote.beans.ResponseDocuments
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSignDocument
import com.telrofen.welcome_sdk.results.AESResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.qes.AESStates
import com.telrofen.welcome_sdk.ui.qes.DocumentSigningViewModel
import com.telrofen.welcome_sdk.ui.qes.DocumentState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import okhttp3.RequestBody

/**
 * The AES screen's steps ([DocumentSigningViewModel]): its calls are collected by its
 * [NetworkCallCollector], the PDF goes up through [uploadPdf], and a refused signature reports
 * through [reportSignDocumentsError].
 */
internal class AESViewModel : DocumentSigningViewModel<AESScreenState, AESResult>(AESStates) {

    /**
     * Pairs the flow's result code with whether the document was signed.
     */
    override fun result(resultCode: ResultCode, signed: Boolean) = AESResult(resultCode, signed)

    /**
     * Each call invokes a suspend lambda object and returns the flow of network states it
     * produces.
     */
    override suspend fun unsignedDocumentsCall(): Flow<NetworkCallState<ResponseDocuments>> =
        (GetUnsignedDocumentsLambda(null) as suspend () -> Flow<NetworkCallState<ResponseDocuments>>)()

    override suspend fun signedDocumentsCall(): Flow<NetworkCallState<ResponseDocuments>> =
        (AESViewModelGetSignedDocuments1(null) as suspend () -> Flow<NetworkCallState<ResponseDocuments>>)()

    override suspend fun signCall(document: DocumentState): Flow<NetworkCallState<ResponseSignDocument>> =
        (SignDocumentLambda(document.document.decodedValue(), null)
            as suspend () -> Flow<NetworkCallState<ResponseSignDocument>>)()

    /**
     * Returns the handler for the document at index. An accepted response goes to
     * markSignedAndContinue with the same list and index. A refused one sets SigningFailed at once
     * and then reports the error on the IO dispatcher, off the main thread.
     */
    override fun signResponseHandler(documents: List<DocumentState>, index: Int): (ResponseSignDocument) -> Unit =
        { response ->
            if (response.getResult()) {
                markSignedAndContinue(documents, index, response)
            } else {
                updateScreenState(AESScreenState.SigningFailed)
                viewModelScope.launch(Dispatchers.IO) { reportSignDocumentsError() }
            }
        }

    override suspend fun upload(url: String, body: RequestBody) {
        uploadPdf(url, body)
    }

    override suspend fun collectCall(
        call: Flow<NetworkCallState<*>>,
        onSignResponse: (ResponseSignDocument) -> Unit,
    ) {
        // Every state the call emits goes to a NetworkCallCollector that holds the sign handler
        // and this view model.
        call.collect(NetworkCallCollector(onSignResponse, this))
    }

    companion object {
        /**
         * ViewModelProvider returns the same instance for the whole life of the activity, across
         * configuration changes.
         */
        fun get(activity: FragmentActivity): AESViewModel = ViewModelProvider(activity)[AESViewModel::class.java]
    }
}
