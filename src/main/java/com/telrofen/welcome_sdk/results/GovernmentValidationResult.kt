/*
 * Pairs a result code and an optional cause with an isSuccess flag that defaults to false, so
 * leaving it out reads as unsuccessful.
 */
package com.telrofen.welcome_sdk.results

import androidx.annotation.Keep

@Keep
class GovernmentValidationResult @JvmOverloads constructor(resultCode: ResultCode, cause: Throwable? = null, @JvmField val isSuccess: Boolean = false) : BaseResult(resultCode, cause) {
    /**
     * The cause is left out of the printed text.
     */
    override fun toString(): String {
        return "GovernmentValidationResult{" +
                "success=" + isSuccess +
                ", resultCode=" + resultCode +
                '}'
    }
}
