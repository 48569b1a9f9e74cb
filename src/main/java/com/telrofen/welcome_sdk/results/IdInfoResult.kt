package com.telrofen.welcome_sdk.results

import androidx.annotation.Keep

/** What the ID info screen hands back: whether the corrected ID details were stored. */
@Keep
class IdInfoResult @JvmOverloads constructor(
    resultCode: ResultCode,
    throwable: Throwable? = null,
) : BaseResult(resultCode, throwable) {

    override fun toString(): String {
        return "IdInfoResult{" +
                "resultCode=" + resultCode +
                '}'
    }
}
