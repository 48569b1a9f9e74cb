package com.telrofen.welcome_sdk.modules

/** The advanced electronic signature step: whether the signed documents are downloaded and uploaded. */
class AES private constructor(val downloadDocument: Boolean, val uploadDocument: Boolean) :
    BaseModule(Modules.AE_SIGNATURE) {

    class Builder {
        private var downloadDocument = false
        private var uploadDocument = false

        fun setDownloadDocument(downloadDocument: Boolean) = apply { this.downloadDocument = downloadDocument }

        fun setUploadDocument(uploadDocument: Boolean) = apply { this.uploadDocument = uploadDocument }

        fun build(): AES = AES(downloadDocument, uploadDocument)
    }
}
