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

    companion object {
        /** The entity's numbered member calls: 1 reads the extended data read from the scan. */
        @JvmStatic
        fun dispatch(args: Array<Any?>, selectorHigh: Int, selectorLow: Int, caller: Int): Any? {
            val entity = args[0] as DocumentScanResultEntity
            return when (selectorHigh + selectorLow) {
                1 -> entity.extendedData
                else -> throw IllegalArgumentException()
            }
        }
    }
}
