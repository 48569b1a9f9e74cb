package com.telrofen.welcome_sdk.results

import androidx.annotation.Keep

/** The outcome of a document capture (address statement, medical or other document). */
@Keep
class DocumentValidationResult(
    resultCode: ResultCode
) : BaseResult(resultCode) {

    override fun toString(): String =
        "DocumentValidationResult{" +
                "resultCode=$resultCode}"
}
