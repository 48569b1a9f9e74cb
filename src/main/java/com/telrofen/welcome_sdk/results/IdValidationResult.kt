package com.telrofen.welcome_sdk.results

import androidx.annotation.Keep
import com.telrofen.welcome_sdk.IdCategory
import com.telrofen.welcome_sdk.IncodeWelcome

/** Both sides of a processed ID: each side's scan status and image, the ID's category and its OCR data. */
@Keep
class IdValidationResult {
    var frontIdResult: Int = -1
    var frontIdPath: String? = null
    var frontIdBase64: String? = null
    var idCategory: IdCategory? = null
    var backIdResult: Int = -1
    var backIdPath: String? = null
    var backIdBase64: String? = null
    var ocrData: IncodeWelcome.OCRData? = null
}
