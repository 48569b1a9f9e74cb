package com.telrofen.welcome_sdk.results

import androidx.annotation.Keep

/** The tax id the user gave and whether the server verified it. */
@Keep
class TaxIdValidationResult(
    resultCode: ResultCode,
    @JvmField val taxId: String?,
    @JvmField val isValid: Boolean,
) : BaseResult(resultCode) {

    override fun toString(): String {
        return "TaxIdValidationResult{" +
                "resultCode=" + resultCode +
                ", taxId=" + taxId +
                ", isValid=" + isValid +
                '}'
    }
}
