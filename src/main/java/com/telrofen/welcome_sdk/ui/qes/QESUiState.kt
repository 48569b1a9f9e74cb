package com.telrofen.welcome_sdk.ui.qes

import android.net.Uri
import com.telrofen.welcome_sdk.data.remote.beans.Document
import okhttp3.RequestBody

/** One document to sign, and whether it has been signed. */
internal data class DocumentState(
    val document: Document,
    val isSigned: Boolean = false,
)

/**
 * What the QES screen shows: its step, the documents, the three confirmations (all are needed to
 * sign), whether the signed documents are offered for download, and the PDF picked for upload.
 */
internal data class QESUiState(
    val qesScreenState: QESScreenState = QESScreenState.FetchingUnsignedDocuments,
    val pdfDocuments: List<DocumentState> = emptyList(),
    val isTermsAndConditionsChecked: Boolean = false,
    val isSignGenerateCertificateChecked: Boolean = false,
    val isSignLegalBindingChecked: Boolean = false,
    val downloadDocument: Boolean = false,
    val pdfToUpload: Uri = Uri.EMPTY,
    val requestBody: RequestBody? = null,
    val uploadUrl: String? = null,
) {
    val isContinueButtonEnabled: Boolean
        get() = isTermsAndConditionsChecked && isSignGenerateCertificateChecked && isSignLegalBindingChecked &&
            pdfDocuments.isNotEmpty()

    val isQesUploadContinueBtnEnabled: Boolean
        get() = pdfToUpload != Uri.EMPTY
}
