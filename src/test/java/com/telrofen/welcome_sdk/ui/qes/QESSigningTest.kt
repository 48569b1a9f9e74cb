package com.telrofen.welcome_sdk.ui.qes

import com.telrofen.welcome_sdk.data.remote.beans.Document
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSignDocument
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The QES screen's signing answer, as its view model hands each one to SignDocumentsCallback. */
@RunWith(RobolectricTestRunner::class)
class QESSigningTest {

    private fun modelWithOneDocument(): Pair<QESViewModel, List<DocumentState>> {
        val model = QESViewModel()
        val documents = listOf(DocumentState(Document("contract", "https://example.invalid/contract.pdf")))
        model._uiState.value = model._uiState.value.copy(pdfDocuments = documents)
        model.updateScreenState(QESScreenState.SigningDocument)
        return model to documents
    }

    @Test
    fun aSignedDocumentIsMarkedAndTheLastEndsTheSigning() {
        val (model, documents) = modelWithOneDocument()

        SignDocumentsCallback(model, documents, 0, documents[0]).invoke(ResponseSignDocument(true))

        assertTrue(model.uiState.value.pdfDocuments[0].isSigned)
        assertEquals(QESScreenState.SigningSuccess, model.uiState.value.qesScreenState)
    }

    @Test
    fun aRefusedSignatureFailsTheSigning() {
        val (model, documents) = modelWithOneDocument()

        SignDocumentsCallback(model, documents, 0, documents[0]).invoke(ResponseSignDocument(false))

        assertEquals(false, model.uiState.value.pdfDocuments[0].isSigned)
        assertEquals(QESScreenState.SigningFailed, model.uiState.value.qesScreenState)
    }
}
