package com.telrofen.welcome_sdk.results

import androidx.annotation.Keep

/** What the CURP screen hands back: the outcome of one validation attempt, and whether it was the last one. */
@Keep
class CurpValidationResult @JvmOverloads constructor(
    resultCode: ResultCode,
    @JvmField val isFinalAttempt: Boolean,
    throwable: Throwable? = null,
) : BaseResult(resultCode, throwable) {

    override fun toString(): String {
        return "CurpValidationResult{" +
                "isFinalAttempt=" + isFinalAttempt +
                ", resultCode=" + resultCode +
                '}'
    }
}
