package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.document_scan

import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType

/** The saved answer to a document scan: whether it was classified, and what was read from it. */
data class DocumentScanResultEntity(
    val id: Long,
    val documentScanId: Long,
    val isSuccess: Boolean,
    val documentType: DocumentType?,
    val ocrData: Map<String, String?>,
    val extendedData: Map<String, String>,
    val error: String?,
) {
    /** A scan whose upload failed with [error]. */
    constructor(documentScanId: Long, documentType: DocumentType?, error: String?) :
        this(0L, documentScanId, false, documentType, emptyMap(), emptyMap(), error)
}
