/*
 * Holds a consent outcome: a result code, an optional error and a success flag, which both
 * secondary constructors set to false.
 */
package com.telrofen.welcome_sdk.results

import androidx.annotation.Keep

@Keep
class UserConsentResult(
    resultCode: ResultCode,
    error: Throwable?,
    @JvmField val isSuccess: Boolean,
) : BaseResult(resultCode, error) {

    constructor(resultCode: ResultCode) : this(resultCode, null, false)

    constructor(resultCode: ResultCode, error: Throwable?) : this(resultCode, error, false)

    /**
     * Prints the flag under the key success rather than isSuccess, and leaves the error out.
     */
    override fun toString(): String {
        return "UserConsentResult{" +
                "success=" + isSuccess +
                ", resultCode=" + resultCode +
                '}'
    }
}
