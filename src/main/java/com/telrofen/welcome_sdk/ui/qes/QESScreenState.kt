/*
 * Models the QES screen as a sealed set of states for fetching signed and unsigned documents,
 * signing, and uploading; states that mark an in-flight API call also implement LastAPICallState
 * so that NoInternetConnection can carry them.
 */
package com.telrofen.welcome_sdk.ui.qes

import com.telrofen.welcome_sdk.ui.aes.LastAPICallState

internal sealed class QESScreenState {
    object FetchingSignedDocuments : QESScreenState(), LastAPICallState
    object FetchingSignedDocumentsFailed : QESScreenState()
    object FetchingUnsignedDocuments : QESScreenState(), LastAPICallState
    object FetchingUnsignedDocumentsFailed : QESScreenState()
    object EmptyState : QESScreenState()
    object SignedDocumentsFetched : QESScreenState()
    object SigningDocument : QESScreenState(), LastAPICallState
    object SigningSuccess : QESScreenState()
    object SigningFailed : QESScreenState()
    object UnsignedDocumentsFetched : QESScreenState()

    // Holds the API call state that was active when the connection was lost.
    class NoInternetConnection(private val state: LastAPICallState) : QESScreenState(){
        /**
         * Returns the wrapped state unchanged, which tells the caller which request was
         * interrupted.
         */
        fun getLastAPICall() = state
    }

    /**
     * Unlike GeneratingUploadLink and UploadingDocument, UploadDocument is not a LastAPICallState,
     * so it cannot be wrapped in NoInternetConnection.
     */
    object UploadDocument : QESScreenState()
    object GeneratingUploadLink : QESScreenState(), LastAPICallState
    object GeneratingUploadLinkSuccess : QESScreenState()
    object UploadingDocument : QESScreenState(), LastAPICallState
    object UploadingSuccess : QESScreenState()
    object UploadingFailed : QESScreenState()
    object GeneratingUploadLinkFailed : QESScreenState()
}
