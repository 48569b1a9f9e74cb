/*
 * Models the stages of fetching, signing and uploading documents as one sealed set of screen
 * states. The five states that mark a request in progress also implement LastAPICallState, so any
 * of them can be handed to NoInternetConnection.
 */
package com.telrofen.welcome_sdk.ui.aes

sealed class AESScreenState {

    object EmptyState : AESScreenState()

    /**
     * Keeps the request that was running when the connection dropped, exposed read-only through
     * lastAPICall.
     */
    class NoInternetConnection (
        private val lastAPICallState: LastAPICallState
    ) : AESScreenState() {
        val lastAPICall get() = lastAPICallState
    }

    object FetchingUnsignedDocuments : AESScreenState(), LastAPICallState

    object UnsignedDocumentsFetched : AESScreenState()

    object FetchingUnsignedDocumentsFailed : AESScreenState()

    object FetchingSignedDocuments : AESScreenState(), LastAPICallState

    object SignedDocumentsFetched : AESScreenState()

    object FetchingSignedDocumentsFailed : AESScreenState()

    object SigningDocument : AESScreenState(), LastAPICallState

    object SigningSuccess : AESScreenState()

    object SigningFailed : AESScreenState()

    /**
     * Unlike the in-progress states, this one does not implement LastAPICallState.
     */
    object UploadDocument : AESScreenState()

    object GeneratingUploadLink : AESScreenState(), LastAPICallState

    object GeneratingUploadLinkFailed : AESScreenState()

    object GeneratingUploadLinkSuccess : AESScreenState()

    object UploadingDocument : AESScreenState(), LastAPICallState

    object UploadingSuccess : AESScreenState()

    object UploadingFailed : AESScreenState()
}
