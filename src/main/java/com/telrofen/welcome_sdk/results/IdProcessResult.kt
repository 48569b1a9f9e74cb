package com.telrofen.welcome_sdk.results

import androidx.annotation.Keep
import com.telrofen.welcome_sdk.IncodeWelcome

/** The outcome of processing the captured ID on the server. */
@Keep
class IdProcessResult @JvmOverloads constructor(
    resultCode: ResultCode,
    error: Throwable? = null,
) : BaseResult(resultCode, error) {

    /** The values read from the ID, when the processing succeeded. */
    var ocrData: IncodeWelcome.OCRData? = null

    constructor(resultCode: ResultCode, ocrData: IncodeWelcome.OCRData) : this(resultCode) {
        this.ocrData = ocrData
    }
}
