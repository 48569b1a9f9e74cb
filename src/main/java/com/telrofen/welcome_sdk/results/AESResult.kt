package com.telrofen.welcome_sdk.results

import androidx.annotation.Keep

/** What the document-signing (AES) screen hands back: its result code, and whether the documents were signed. */
@Keep
class AESResult(
    resultCode: ResultCode,
    @JvmField val documentsSigned: Boolean,
) : BaseResult(resultCode) {

    override fun toString(): String {
        return "AESResult{" +
                "resultCode=" + resultCode +
                ", documentsSigned=" + documentsSigned +
                '}'
    }
}
