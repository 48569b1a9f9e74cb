/*
 * Adds a success flag, false unless passed, to the result code and error; toString labels that
 * flag as success and omits device stats.
 */
package com.telrofen.welcome_sdk.results

import androidx.annotation.Keep

@Keep
class CombinedConsentResult @JvmOverloads constructor(
    resultCode: ResultCode,
    error: Throwable? = null,
    @JvmField val isSuccess: Boolean = false
) : BaseResult(resultCode, error) {

    override fun toString(): String {
        return "CombinedConsentResult{" +
                "success=" + isSuccess +
                ", resultCode=" + resultCode +
                ", error=" + error +
                "}"
    }
}
