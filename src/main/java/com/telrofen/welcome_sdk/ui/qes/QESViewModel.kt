/*
 * Supplies the QES screen's network calls, signing answer handler and PDF upload to the shared
 * signing flow of DocumentSigningViewModel, with QESStates as its steps and QESResult as its
 * result. Each call is built from a small callable object and invoked at once, so the flow it
 * returns is what collectCall collects. One document is signed per call, by its decoded value.
 */
package com.telrofen.welcome_sdk.ui.qes

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.telrofen.welcome_sdk.data.remote.NetworkCallState
import com.telrofen.welcome_sdk.data.remote.beans.ResponseDocumentUploadUrl
import com.telrofen.welcome_sdk.data.remote.beans.ResponseDocuments
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSignDocument
import com.telrofen.welcome_sdk.results.QESResult
import com.telrofen.welcome_sdk.results.ResultCode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import okhttp3.RequestBody

/** The QES screen's steps ([DocumentSigningViewModel]), with its calls, signing answer handler and upload. */
internal class QESViewModel : DocumentSigningViewModel<QESScreenState, QESResult>(QESStates) {

    override fun result(resultCode: ResultCode, signed: Boolean) = QESResult(resultCode, signed)

    override suspend fun unsignedDocumentsCall(): Flow<NetworkCallState<ResponseDocuments>> =
        (UnsignedDocumentsFetcher(null) as suspend () -> Flow<NetworkCallState<ResponseDocuments>>)()

    override suspend fun signedDocumentsCall() = getSignedDocuments()

    override suspend fun uploadUrlCall(): Flow<NetworkCallState<ResponseDocumentUploadUrl>> =
        (GetUploadUrlCoroutine(null) as suspend () -> Flow<NetworkCallState<ResponseDocumentUploadUrl>>)()

    override suspend fun signCall(document: DocumentState): Flow<NetworkCallState<ResponseSignDocument>> =
        SignDocumentLambda(document.document.decodedValue())()

    /**
     * Called only while index < documents.size, so documents[index] exists; the handler also
     * receives the whole list and the index.
     */
    override fun signResponseHandler(documents: List<DocumentState>, index: Int): (ResponseSignDocument) -> Unit =
        SignDocumentsCallback(this, documents, index, documents[index])

    override suspend fun upload(url: String, body: RequestBody) {
        UploadPdfAction(url, body, this).run()
    }

    /** The last signing answer goes to [handleResponseData] in the view model's scope, through [SignDocumentsCoroutine]. */
    override fun onDocumentsSigned(response: ResponseSignDocument?) {
        // A null answer means no signing call ran: with an empty pdfDocuments, signDocuments(list,
        // 0, null) comes straight here, so the base handling runs without a coroutine.
        if (response == null) {
            super.onDocumentsSigned(null)
            return
        }
        viewModelScope.launch(block = SignDocumentsCoroutine(this, response, null) as suspend CoroutineScope.() -> Unit)
    }

    /** The last signing answer: every document is signed. */
    suspend fun handleResponseData(response: ResponseSignDocument) {
        super.onDocumentsSigned(response)
    }

    fun onQESUploadContinueBtnClicked() = onUploadContinueBtnClicked()

    /**
     * Scoped to the activity through ViewModelProvider, so every caller with the same activity
     * gets one shared instance, which survives configuration changes.
     */
    companion object {
        fun get(activity: FragmentActivity): QESViewModel = ViewModelProvider(activity)[QESViewModel::class.java]
    }
}
