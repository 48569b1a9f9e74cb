package com.telrofen.welcome_sdk.ui.qes

import android.net.Uri
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.telrofen.welcome_sdk.commons.extensions.isNoConnectivityException
import com.telrofen.welcome_sdk.data.local.OnboardingLocalDataSource
import com.telrofen.welcome_sdk.data.remote.CoroutinesRemoteDataSource
import com.telrofen.welcome_sdk.data.remote.NetworkCallState
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSignDocument
import com.telrofen.welcome_sdk.results.QESResult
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
 * The QES screen's steps: fetch the documents to sign (or, with none, take a PDF to upload through a
 * generated link), sign them one by one once the three confirmations are checked, then show the
 * signed ones for download or report success. The calls go through [CoroutinesRemoteDataSource]
 * with the stored token.
 */
internal class QESViewModel : ViewModel() {

    internal val _uiState = MutableStateFlow(QESUiState())
    val uiState: StateFlow<QESUiState> = _uiState.asStateFlow()

    private val moduleResultProcessed = MutableStateFlow(false)

    /** True once the result has been published: the screen closes. */
    val moduleResultProcessedState: StateFlow<Boolean> = moduleResultProcessed.asStateFlow()

    val okHttpClient: OkHttpClient by lazy { OkHttpClient() }

    var onResult: (QESResult) -> Unit = {}
        private set

    fun onViewCreated(shouldHideDownload: Boolean, onResult: (QESResult) -> Unit) {
        this.onResult = onResult
        _uiState.update { it.copy(downloadDocument = !shouldHideDownload) }
        fetchUnsignedDocuments()
    }

    fun publishResult(bus: PublishSubject<QESResult>, result: QESResult) {
        bus.onNext(result)
        moduleResultProcessed.value = true
    }

    fun updateScreenState(state: QESScreenState) {
        _uiState.update { it.copy(qesScreenState = state) }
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
        onResult(QESResult(ResultCode.SUCCESS, true))
    }

    fun onPDFSelected(uri: Uri) {
        _uiState.update { it.copy(pdfToUpload = uri, requestBody = null, qesScreenState = QESScreenState.UploadDocument) }
    }

    fun onRemovePDFClicked() {
        _uiState.update { it.copy(pdfToUpload = Uri.EMPTY, requestBody = null, qesScreenState = QESScreenState.UploadDocument) }
    }

    fun onQESUploadContinueBtnClicked() {
        updateScreenState(QESScreenState.GeneratingUploadLink)
        collectCall(CoroutinesRemoteDataSource.getUploadUrl(OnboardingLocalDataSource.load())) { response ->
            val url = response.url
            if (url.isNullOrBlank()) {
                onCallFailed(null)
            } else {
                _uiState.update {
                    it.copy(uploadUrl = url, qesScreenState = QESScreenState.GeneratingUploadLinkSuccess)
                }
            }
        }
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
        val state = uiState.value.qesScreenState as? QESScreenState.NoInternetConnection ?: return
        when (state.getLastAPICall()) {
            QESScreenState.FetchingUnsignedDocuments -> fetchUnsignedDocuments()
            QESScreenState.FetchingSignedDocuments -> fetchSignedDocuments()
            QESScreenState.SigningDocument -> {
                val documents = uiState.value.pdfDocuments
                signDocuments(documents, documents.indexOfFirst { !it.isSigned }.coerceAtLeast(0), null)
            }
            QESScreenState.GeneratingUploadLink -> onQESUploadContinueBtnClicked()
            QESScreenState.UploadingDocument -> uploadPdf()
        }
    }

    /**
     * Signs [documents] from [index] on; [SignDocumentsCallback] marks each signed one and comes back
     * with the next index. After the last, the signed documents are fetched for download, or the
     * success is reported.
     */
    fun signDocuments(documents: List<DocumentState>, index: Int, response: ResponseSignDocument?) {
        if (index < documents.size) {
            updateScreenState(QESScreenState.SigningDocument)
            viewModelScope.launch {
                SignDocumentLambda(documents[index].document.decodedValue())().collect { state ->
                    when (state) {
                        is NetworkCallState.Success -> SignDocumentsCallback(
                            this@QESViewModel, documents, index, documents[index]
                        ).invoke(state.getData())
                        is NetworkCallState.Error -> onCallFailed(state.getException())
                        else -> Unit
                    }
                }
            }
            return
        }
        updateScreenState(QESScreenState.SigningSuccess)
        if (uiState.value.downloadDocument) {
            fetchSignedDocuments()
        } else {
            viewModelScope.launch(Dispatchers.IO) {
                invokeWithDelay(onResult, QESResult(ResultCode.SUCCESS, true))
            }
        }
    }

    suspend fun invokeWithDelay(onResult: (QESResult) -> Unit, result: QESResult) {
        delay(RESULT_DELAY_MS)
        withContext(Dispatchers.Main) { onResult(result) }
    }

    private fun fetchUnsignedDocuments() {
        updateScreenState(QESScreenState.FetchingUnsignedDocuments)
        collectCall(CoroutinesRemoteDataSource.getUnsignedDocuments(OnboardingLocalDataSource.load())) { response ->
            val documents = response.values().map { DocumentState(it) }
            _uiState.update {
                it.copy(
                    pdfDocuments = documents,
                    qesScreenState = if (documents.isEmpty()) {
                        QESScreenState.UploadDocument
                    } else {
                        QESScreenState.UnsignedDocumentsFetched
                    },
                )
            }
        }
    }

    private fun fetchSignedDocuments() {
        updateScreenState(QESScreenState.FetchingSignedDocuments)
        collectCall(CoroutinesRemoteDataSource.getSignedDocuments(OnboardingLocalDataSource.load())) { response ->
            _uiState.update {
                it.copy(
                    pdfDocuments = response.values().map { document -> DocumentState(document, isSigned = true) },
                    qesScreenState = QESScreenState.SignedDocumentsFetched,
                )
            }
        }
    }

    private fun uploadPdf() {
        val state = uiState.value
        val url = state.uploadUrl
        val body = state.requestBody
        if (url == null || body == null) return
        updateScreenState(QESScreenState.UploadingDocument)
        viewModelScope.launch(Dispatchers.IO) {
            UploadPdfAction(url, body, this@QESViewModel).run()
        }
    }

    private fun <T> collectCall(call: Flow<NetworkCallState<T>>, onSuccess: (T) -> Unit) {
        viewModelScope.launch {
            call.collect { state ->
                when (state) {
                    is NetworkCallState.Success -> onSuccess(state.getData())
                    is NetworkCallState.Error -> onCallFailed(state.getException())
                    else -> Unit
                }
            }
        }
    }

    /**
     * Without a connection, the call in progress is kept so that it can be retried; any other
     * failure ends the step that was running and reports an error.
     */
    private fun onCallFailed(error: Throwable?) {
        val current = uiState.value.qesScreenState
        if (error.isNoConnectivityException() && current is LastAPICallState) {
            updateScreenState(QESScreenState.NoInternetConnection(current))
            return
        }
        updateScreenState(
            when (current) {
                QESScreenState.FetchingUnsignedDocuments -> QESScreenState.FetchingUnsignedDocumentsFailed
                QESScreenState.FetchingSignedDocuments -> QESScreenState.FetchingSignedDocumentsFailed
                QESScreenState.SigningDocument -> QESScreenState.SigningFailed
                QESScreenState.GeneratingUploadLink -> QESScreenState.GeneratingUploadLinkFailed
                QESScreenState.UploadingDocument -> QESScreenState.UploadingFailed
                else -> QESScreenState.EmptyState
            }
        )
        viewModelScope.launch(Dispatchers.IO) {
            invokeWithDelay(onResult, QESResult(ResultCode.ERROR, false))
        }
    }

    companion object {
        private const val RESULT_DELAY_MS = 1000L

        fun get(activity: FragmentActivity): QESViewModel = ViewModelProvider(activity)[QESViewModel::class.java]
    }
}
