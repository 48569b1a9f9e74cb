/*
 * Drives QESViewModel with no network. Tests write its state, set the step with updateScreenState
 * and feed responses into handleResponseData or a SignDocumentsCallback, then read uiState. The
 * current step decides how a response is read, so each response follows the step it answers.
 */
package com.telrofen.welcome_sdk.ui.qes

import com.telrofen.welcome_sdk.data.remote.beans.Document
import com.telrofen.welcome_sdk.data.remote.beans.ResponseDocumentUploadUrl
import com.telrofen.welcome_sdk.data.remote.beans.ResponseDocuments
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSignDocument
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The QES screen's steps: the fetched lists and upload link that pick the next one, and the signing answer, as its view model hands each one to SignDocumentsCallback. */
@RunWith(RobolectricTestRunner::class)
class QESSigningTest {

    /**
     * Builds a view model that holds one unsigned document and sits at SigningDocument, and
     * returns the list so the callback gets the same instances.
     */
    private fun modelWithOneDocument(): Pair<QESViewModel, List<DocumentState>> {
        val model = QESViewModel()
        val documents = listOf(DocumentState(Document("contract", "https://example.invalid/contract.pdf")))
        // Writes the mutable backing state directly, to give the model a document list without a
        // fetch.
        model._uiState.value = model._uiState.value.copy(pdfDocuments = documents)
        model.updateScreenState(QESScreenState.SigningDocument)
        return model to documents
    }

    @Test
    fun aSignedDocumentIsMarkedAndTheLastEndsTheSigning() {
        val (model, documents) = modelWithOneDocument()

        // The callback gets the model, the list, index 0 and that document; a true answer signs
        // the document.
        SignDocumentsCallback(model, documents, 0, documents[0]).invoke(ResponseSignDocument(true))

        assertTrue(model.uiState.value.pdfDocuments[0].isSigned)
        // Index 0 is the last of one document, so the signing ends in SigningSuccess.
        assertEquals(QESScreenState.SigningSuccess, model.uiState.value.qesScreenState)
    }

    @Test
    fun aRefusedSignatureFailsTheSigning() {
        val (model, documents) = modelWithOneDocument()

        // A false answer leaves the document unsigned and fails the whole signing.
        SignDocumentsCallback(model, documents, 0, documents[0]).invoke(ResponseSignDocument(false))

        assertEquals(false, model.uiState.value.pdfDocuments[0].isSigned)
        assertEquals(QESScreenState.SigningFailed, model.uiState.value.qesScreenState)
    }
    @Test
    fun aFetchedListOrUploadLinkPicksTheNextStep() {
        val model = QESViewModel()
        val contract = Document("contract", "https://example.invalid/contract.pdf")
        // Local helper that reads the current step after each response.
        fun step() = model.uiState.value.qesScreenState

        // An empty list leads to UploadDocument, even before any step has been set.
        model.handleResponseData(ResponseDocuments(emptyList()))
        assertEquals("no document to sign: one is asked for", QESScreenState.UploadDocument, step())

        // The same ResponseDocuments gives different results under the unsigned and signed fetch
        // steps, so each response is preceded by its step.
        model.updateScreenState(QESScreenState.GeneratingUploadLink)
        model.handleResponseData(ResponseDocumentUploadUrl("https://example.invalid/upload"))
        assertEquals(QESScreenState.GeneratingUploadLinkSuccess, step())
        assertEquals("https://example.invalid/upload", model.uiState.value.uploadUrl)

        model.updateScreenState(QESScreenState.FetchingUnsignedDocuments)
        model.handleResponseData(ResponseDocuments(listOf(contract)))
        assertEquals(QESScreenState.UnsignedDocumentsFetched, step())
        // Documents from the unsigned fetch are marked unsigned, and those from the signed fetch
        // below are marked signed.
        assertEquals(listOf(false), model.uiState.value.pdfDocuments.map { it.isSigned })

        model.updateScreenState(QESScreenState.FetchingSignedDocuments)
        model.handleResponseData(ResponseDocuments(listOf(contract)))
        assertEquals(QESScreenState.SignedDocumentsFetched, step())
        assertEquals(listOf(true), model.uiState.value.pdfDocuments.map { it.isSigned })

        model.updateScreenState(QESScreenState.GeneratingUploadLink)
        // A link of spaces only counts as blank and fails the upload-link step.
        model.handleResponseData(ResponseDocumentUploadUrl(" "))
        assertEquals("a blank link fails the step", QESScreenState.GeneratingUploadLinkFailed, step())
    }
}
