/*
 * Carries only the eKYC outcome code and an optional error to the caller.
 */
package com.telrofen.welcome_sdk.results

import androidx.annotation.Keep

/** What the eKYC checks hand back. */
@Keep
class EKYCResult @JvmOverloads constructor(
    resultCode: ResultCode,
    throwable: Throwable? = null,
) : BaseResult(resultCode, throwable) {

    /**
     * The text shows only the result code; the error is left out.
     */
    override fun toString(): String {
        return "EKYCResult{" +
                "resultCode=" + resultCode +
                '}'
    }
}
