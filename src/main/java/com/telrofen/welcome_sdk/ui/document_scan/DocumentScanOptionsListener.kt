package com.telrofen.welcome_sdk.ui.document_scan

/**
 * What the document source sheet ([BottomSheetDocumentValidationOptions]) hands the chosen option to.
 */
interface DocumentScanOptionsListener {
    fun onBtnTakePhoto()

    fun onBtnPhotoLibrary()

    fun onBtnBrowse()
}
