/*
 * Adds a boolean outcome, false by default, to a result code; toString prints only that boolean.
 */
package com.telrofen.welcome_sdk.results

import androidx.annotation.Keep

@Keep
class AntifraudResult @JvmOverloads constructor(
    resultCode: ResultCode,
    @JvmField val result: Boolean = false
) : BaseResult(resultCode) {

    override fun toString(): String =
        "AntifraudResult{" +
                "result=$result}"
}
