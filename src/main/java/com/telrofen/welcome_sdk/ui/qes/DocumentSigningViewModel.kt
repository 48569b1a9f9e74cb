package com.telrofen.welcome_sdk.ui.qes

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telrofen.welcome_sdk.commons.extensions.isNoConnectivityException
import com.telrofen.welcome_sdk.data.local.OnboardingLocalDataSource
import com.telrofen.welcome_sdk.data.remote.CoroutinesRemoteDataSource
import com.telrofen.welcome_sdk.data.remote.NetworkCallState
import com.telrofen.welcome_sdk.data.remote.beans.ResponseDocumentUploadUrl
import com.telrofen.welcome_sdk.data.remote.beans.ResponseDocuments
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSignDocument
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.aes.LastAPICallState
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.RequestBody

/**
 * The steps of a document signing screen (QES, AES): fetch the documents to sign (or, with none,
 * take a PDF to upload through a generated link), sign them one by one once the three confirmations
 * are checked, then show the signed ones for download or report success. Each screen gives its
 * calls (its own suspend lambdas), which go through [CoroutinesRemoteDataSource] with the stored token.
 */
internal abstract class DocumentSigningViewModel<S : Any, R : Any>(private val states: SigningStates<S>) : ViewModel() {

    internal val _uiState = MutableStateFlow(DocumentSigningUiState(states.fetchingUnsignedDocuments))
    val uiState: StateFlow<DocumentSigningUiState<S>> = _uiState.asStateFlow()

    private val moduleResultProcessed = MutableStateFlow(false)

    /** True once the result has been published: the screen closes. */
    val moduleResultProcessedState: StateFlow<Boolean> = moduleResultProcessed.asStateFlow()

    val okHttpClient: OkHttpClient by lazy { OkHttpClient() }

    var onResult: (R) -> Unit = {}
        private set

    /** The screen's result: its code, and whether the documents were signed. */
    protected abstract fun result(resultCode: ResultCode, signed: Boolean): R

    /** The call for the documents to sign. */
    protected abstract suspend fun unsignedDocumentsCall(): Flow<NetworkCallState<ResponseDocuments>>

    /** The call for the signed documents. */
    protected abstract suspend fun signedDocumentsCall(): Flow<NetworkCallState<ResponseDocuments>>

    /** The call for a link to upload a PDF to. */
    protected open suspend fun uploadUrlCall(): Flow<NetworkCallState<ResponseDocumentUploadUrl>> =
        CoroutinesRemoteDataSource.getUploadUrl(OnboardingLocalDataSource.load())

    /** The signing call for one document. */
    protected abstract suspend fun signCall(document: DocumentState): Flow<NetworkCallState<ResponseSignDocument>>

    /** What handles the signing answer for `documents[index]`. */
    protected abstract fun signResponseHandler(documents: List<DocumentState>, index: Int): (ResponseSignDocument) -> Unit

    /** Uploads the picked PDF to the generated link. */
    protected abstract suspend fun upload(url: String, body: RequestBody)

    fun onViewCreated(shouldHideDownload: Boolean, onResult: (R) -> Unit) {
        this.onResult = onResult
        _uiState.update { it.copy(downloadDocument = !shouldHideDownload) }
        fetchUnsignedDocuments()
    }

    fun publishResult(bus: PublishSubject<R>, result: R) {
        bus.onNext(result)
        moduleResultProcessed.value = true
    }

    fun updateScreenState(state: S) {
        _uiState.update { it.copy(screenState = state) }
    }

    fun onTermsAndConditionsIsChecked(isChecked: Boolean) {
        _uiState.update { it.copy(isTermsAndConditionsChecked = isChecked) }
    }

    fun onSignGenerateCertificateIsChecked(isChecked: Boolean) {
        _uiState.update { it.copy(isSignGenerateCertificateChecked = isChecked) }
    }

    fun onSignLegalBindingIsChecked(isChecked: Boolean) {
        _uiState.update { it.copy(isSignLegalBindingChecked = isChecked) }
    }

    fun onContinueButtonClicked() {
        signDocuments(uiState.value.pdfDocuments, 0, null)
    }

    fun onContinueAndFinishButtonClicked() {
        onResult(result(ResultCode.SUCCESS, true))
    }

    fun onPDFSelected(uri: Uri) {
        _uiState.update { it.copy(pdfToUpload = uri, requestBody = null, screenState = states.uploadDocument) }
    }

    fun onRemovePDFClicked() {
        _uiState.update { it.copy(pdfToUpload = Uri.EMPTY, requestBody = null, screenState = states.uploadDocument) }
    }

    fun onUploadContinueBtnClicked() {
        updateScreenState(states.generatingUploadLink)
        viewModelScope.launch { collectCall(uploadUrlCall()) {} }
    }

    fun onUploadRequestBodyBuilt(requestBody: RequestBody) {
        _uiState.update { it.copy(requestBody = requestBody) }
        uploadPdf()
    }

    /** After an upload, the uploaded document is fetched to be signed. */
    fun startDownloadingDocuments() {
        fetchUnsignedDocuments()
    }

    fun retryLastNetworkCall() {
        when (states.lastAPICallOf(uiState.value.screenState) as Any?) {
            states.fetchingUnsignedDocuments -> fetchUnsignedDocuments()
            states.fetchingSignedDocuments -> fetchSignedDocuments()
            states.signingDocument -> {
                val documents = uiState.value.pdfDocuments
                signDocuments(documents, documents.indexOfFirst { !it.isSigned }.coerceAtLeast(0), null)
            }
            states.generatingUploadLink -> onUploadContinueBtnClicked()
            states.uploadingDocument -> uploadPdf()
            else -> Unit
        }
    }

    /**
     * Signs [documents] from [index] on; the signing answer's handler marks each signed one and
     * comes back with the next index and its answer. After the last, [onDocumentsSigned].
     */
    fun signDocuments(documents: List<DocumentState>, index: Int, response: ResponseSignDocument?) {
        if (index < documents.size) {
            updateScreenState(states.signingDocument)
            viewModelScope.launch {
                collectCall(signCall(documents[index]), signResponseHandler(documents, index))
            }
            return
        }
        onDocumentsSigned(response)
    }

    /**
     * Every document is signed ([response] is the last signing answer): the signed documents are
     * fetched for download, or the success is reported.
     */
    protected open fun onDocumentsSigned(response: ResponseSignDocument?) {
        updateScreenState(states.signingSuccess)
        if (uiState.value.downloadDocument) {
            fetchSignedDocuments()
        } else {
            viewModelScope.launch(Dispatchers.IO) {
                invokeWithDelay(onResult, result(ResultCode.SUCCESS, true))
            }
        }
    }

    /** Marks `documents[index]` signed and signs the next one. */
    protected fun markSignedAndContinue(documents: List<DocumentState>, index: Int, response: ResponseSignDocument) {
        _uiState.update { old ->
            old.copy(pdfDocuments = old.pdfDocuments.toMutableList().also {
                it[index] = documents[index].copy(isSigned = true)
            })
        }
        signDocuments(documents, index + 1, response)
    }

    suspend fun invokeWithDelay(onResult: (R) -> Unit, result: R) {
        delay(RESULT_DELAY_MS)
        withContext(Dispatchers.Main) { onResult(result) }
    }

    /**
     * A fetched list or upload link, by the step that asked for it: the signed documents while they
     * are fetched, else the documents to sign (with none, a PDF is asked for).
     */
    fun handleResponseData(data: Any?) {
        when (data) {
            is ResponseDocuments -> if (uiState.value.screenState == states.fetchingSignedDocuments) {
                _uiState.update {
                    it.copy(
                        pdfDocuments = data.values().map { document -> DocumentState(document, isSigned = true) },
                        screenState = states.signedDocumentsFetched,
                    )
                }
            } else {
                val documents = data.values().map { DocumentState(it) }
                _uiState.update {
                    it.copy(
                        pdfDocuments = documents,
                        screenState = if (documents.isEmpty()) states.uploadDocument else states.unsignedDocumentsFetched,
                    )
                }
            }
            is ResponseDocumentUploadUrl -> {
                val url = data.url
                if (url.isNullOrBlank()) {
                    onCallFailed(null)
                } else {
                    _uiState.update { it.copy(uploadUrl = url, screenState = states.generatingUploadLinkSuccess) }
                }
            }
        }
    }

    /** Collects a call: a signing answer goes to [onSignResponse], any other answer to [handleResponseData]. */
    protected open suspend fun collectCall(
        call: Flow<NetworkCallState<*>>,
        onSignResponse: (ResponseSignDocument) -> Unit,
    ) {
        call.collect { state ->
            when (state) {
                is NetworkCallState.Success -> {
                    val data = state.getData()
                    if (data is ResponseSignDocument) onSignResponse(data) else handleResponseData(data)
                }
                is NetworkCallState.Error -> onCallFailed(state.getException())
                else -> Unit
            }
        }
    }

    private fun fetchUnsignedDocuments() {
        updateScreenState(states.fetchingUnsignedDocuments)
        viewModelScope.launch { collectCall(unsignedDocumentsCall()) {} }
    }

    private fun fetchSignedDocuments() {
        updateScreenState(states.fetchingSignedDocuments)
        viewModelScope.launch { collectCall(signedDocumentsCall()) {} }
    }

    private fun uploadPdf() {
        val state = uiState.value
        val url = state.uploadUrl
        val body = state.requestBody
        if (url == null || body == null) return
        updateScreenState(states.uploadingDocument)
        viewModelScope.launch(Dispatchers.IO) { upload(url, body) }
    }

    /**
     * Without a connection, the call in progress is kept so that it can be retried; any other
     * failure ends the step that was running and reports an error.
     */
    private fun onCallFailed(error: Throwable?) {
        val current = uiState.value.screenState
        if (error.isNoConnectivityException() && current is LastAPICallState) {
            updateScreenState(states.noInternetConnection(current))
            return
        }
        updateScreenState(
            when (current) {
                states.fetchingUnsignedDocuments -> states.fetchingUnsignedDocumentsFailed
                states.fetchingSignedDocuments -> states.fetchingSignedDocumentsFailed
                states.signingDocument -> states.signingFailed
                states.generatingUploadLink -> states.generatingUploadLinkFailed
                states.uploadingDocument -> states.uploadingFailed
                else -> states.emptyState
            }
        )
        viewModelScope.launch(Dispatchers.IO) {
            invokeWithDelay(onResult, result(ResultCode.ERROR, false))
        }
    }

    private companion object {
        const val RESULT_DELAY_MS = 1000L
    }
}
