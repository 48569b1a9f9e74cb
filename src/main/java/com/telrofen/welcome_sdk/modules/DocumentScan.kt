/*
 * Configures the further document step; the builder leaves the document type null unless it is
 * set.
 */
package com.telrofen.welcome_sdk.modules

import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType

/** The step where the user captures a further document. */
class DocumentScan private constructor(val documentType: DocumentType?) : BaseModule(Modules.DOCUMENT_CAPTURE) {

    class Builder {
        private var documentType: DocumentType? = null

        /**
         * Accepts only a non-null type, so once set it can't be reset to null.
         */
        fun setDocumentType(documentType: DocumentType) = apply { this.documentType = documentType }

        fun build(): DocumentScan = DocumentScan(documentType)
    }
}
