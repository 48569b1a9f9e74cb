package com.telrofen.welcome_sdk.results

import androidx.annotation.Keep

/** The e-mail address the user gave, once stored (or kept on the device in capture-only mode). */
@Keep
class EmailAddressResult @JvmOverloads constructor(
    resultCode: ResultCode,
    error: Throwable? = null,
    @JvmField val email: String? = null,
) : BaseResult(resultCode, error) {

    override fun toString(): String {
        return "EmailAddressResult{" +
                "resultCode=" + resultCode +
                ", email=" + email +
                ", error=" + error +
                '}'
    }
}
