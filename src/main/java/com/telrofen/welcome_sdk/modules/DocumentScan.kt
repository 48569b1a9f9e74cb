package com.telrofen.welcome_sdk.modules

/** The step where the user captures a further document. */
class DocumentScan private constructor() : BaseModule(Modules.DOCUMENT_CAPTURE) {

    class Builder {
        fun build(): DocumentScan = DocumentScan()
    }
}
