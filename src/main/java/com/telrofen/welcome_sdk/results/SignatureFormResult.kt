/*
 * Holds the outcome of a signature form: a result code, an optional error and a signature path.
 * The path is null whenever one of the shorter constructors is used.
 */
package com.telrofen.welcome_sdk.results

import androidx.annotation.Keep

@Keep
class SignatureFormResult(
    resultCode: ResultCode,
    error: Throwable?,
    @JvmField val signaturePath: String?,
) : BaseResult(resultCode, error) {

    constructor(resultCode: ResultCode) : this(resultCode, null, null)

    constructor(resultCode: ResultCode, error: Throwable?) : this(resultCode, error, null)

    /**
     * Leaves the error out of the text, and a null path prints inside quotes as 'null'.
     */
    override fun toString(): String {
        return "SignatureFormResult{" +
                "signaturePath='" + signaturePath + '\'' +
                ", resultCode=" + resultCode +
                '}'
    }
}
