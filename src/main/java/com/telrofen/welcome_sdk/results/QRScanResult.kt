/*
 * Pairs a result code with an optional throwable and scanned string value, both null unless given.
 */
package com.telrofen.welcome_sdk.results

import androidx.annotation.Keep

@Keep
class QRScanResult @JvmOverloads constructor(
    resultCode: ResultCode,
    throwable: Throwable? = null,
    @JvmField val value: String? = null,
): BaseResult(resultCode, throwable) {

    /**
     * A null value prints as null inside the quotes, and the throwable is left out.
     */
    override fun toString(): String {
        return "QRScanResult{" +
                "value=\'" + value + '\'' +
                ", resultCode=" + resultCode +
                '}'
    }
}
