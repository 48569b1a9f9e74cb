/*
 * Maps the generic step names that DocumentSigningViewModel switches on to the concrete screen
 * state values of the QES and the AES screen, so one view model drives both. The base class sets
 * these values through updateScreenState and compares the current screen state with them by
 * equality in its when branches; each property is initialised once, so it gives the same value on
 * every read. No-connection states wrap the step whose call failed, and lastAPICallOf unwraps it
 * for a retry.
 */
package com.telrofen.welcome_sdk.ui.qes

import com.telrofen.welcome_sdk.ui.aes.AESScreenState
import com.telrofen.welcome_sdk.ui.aes.LastAPICallState

/** The steps of a document signing screen, named alike on the QES and the AES screen. */
internal interface SigningStates<S : Any> {
    /**
     * The first state of the view model's uiState, and the state set before every fetch of the
     * documents to sign.
     */
    val fetchingUnsignedDocuments: S
    val fetchingUnsignedDocumentsFailed: S
    val unsignedDocumentsFetched: S
    val fetchingSignedDocuments: S
    val fetchingSignedDocumentsFailed: S
    val signedDocumentsFetched: S
    val signingDocument: S
    val signingSuccess: S
    val signingFailed: S
    /**
     * Shown when the fetched list of documents to sign is empty, and again after a PDF is picked
     * or removed.
     */
    val uploadDocument: S
    val generatingUploadLink: S
    val generatingUploadLinkFailed: S
    val generatingUploadLinkSuccess: S
    val uploadingDocument: S
    val uploadingFailed: S
    /**
     * The fallback when a call fails while the screen is in none of the five calling steps.
     */
    val emptyState: S
    /**
     * Wraps the step whose call failed without a connection; onCallFailed uses it only when that
     * step is a LastAPICallState.
     */
    fun noInternetConnection(lastAPICall: LastAPICallState): S
    /**
     * Null for any state but the no-connection one, which makes retryLastNetworkCall do nothing.
     */
    fun lastAPICallOf(state: S): LastAPICallState?
}

internal object QESStates : SigningStates<QESScreenState> {
    override val fetchingUnsignedDocuments = QESScreenState.FetchingUnsignedDocuments
    override val fetchingUnsignedDocumentsFailed = QESScreenState.FetchingUnsignedDocumentsFailed
    override val unsignedDocumentsFetched = QESScreenState.UnsignedDocumentsFetched
    override val fetchingSignedDocuments = QESScreenState.FetchingSignedDocuments
    override val fetchingSignedDocumentsFailed = QESScreenState.FetchingSignedDocumentsFailed
    override val signedDocumentsFetched = QESScreenState.SignedDocumentsFetched
    override val signingDocument = QESScreenState.SigningDocument
    override val signingSuccess = QESScreenState.SigningSuccess
    override val signingFailed = QESScreenState.SigningFailed
    override val uploadDocument = QESScreenState.UploadDocument
    override val generatingUploadLink = QESScreenState.GeneratingUploadLink
    override val generatingUploadLinkFailed = QESScreenState.GeneratingUploadLinkFailed
    override val generatingUploadLinkSuccess = QESScreenState.GeneratingUploadLinkSuccess
    override val uploadingDocument = QESScreenState.UploadingDocument
    override val uploadingFailed = QESScreenState.UploadingFailed
    override val emptyState = QESScreenState.EmptyState
    override fun noInternetConnection(lastAPICall: LastAPICallState) = QESScreenState.NoInternetConnection(lastAPICall)
    override fun lastAPICallOf(state: QESScreenState) =
        (state as? QESScreenState.NoInternetConnection)?.getLastAPICall()
}

internal object AESStates : SigningStates<AESScreenState> {
    override val fetchingUnsignedDocuments = AESScreenState.FetchingUnsignedDocuments
    override val fetchingUnsignedDocumentsFailed = AESScreenState.FetchingUnsignedDocumentsFailed
    override val unsignedDocumentsFetched = AESScreenState.UnsignedDocumentsFetched
    override val fetchingSignedDocuments = AESScreenState.FetchingSignedDocuments
    override val fetchingSignedDocumentsFailed = AESScreenState.FetchingSignedDocumentsFailed
    override val signedDocumentsFetched = AESScreenState.SignedDocumentsFetched
    override val signingDocument = AESScreenState.SigningDocument
    override val signingSuccess = AESScreenState.SigningSuccess
    override val signingFailed = AESScreenState.SigningFailed
    override val uploadDocument = AESScreenState.UploadDocument
    override val generatingUploadLink = AESScreenState.GeneratingUploadLink
    override val generatingUploadLinkFailed = AESScreenState.GeneratingUploadLinkFailed
    override val generatingUploadLinkSuccess = AESScreenState.GeneratingUploadLinkSuccess
    override val uploadingDocument = AESScreenState.UploadingDocument
    override val uploadingFailed = AESScreenState.UploadingFailed
    override val emptyState = AESScreenState.EmptyState
    override fun noInternetConnection(lastAPICall: LastAPICallState) = AESScreenState.NoInternetConnection(lastAPICall)
    override fun lastAPICallOf(state: AESScreenState) =
        (state as? AESScreenState.NoInternetConnection)?.lastAPICall
}
