/*
 * Adds a success flag, false by default, to a result code; without @JvmOverloads, Java callers
 * must pass both arguments.
 */
package com.telrofen.welcome_sdk.results

import androidx.annotation.Keep

@Keep
class CustomWatchlistResult(
    resultCode: ResultCode,
    val success: Boolean = false
) : BaseResult(resultCode) {

    override fun toString() =
        "CustomWatchlistResult{" +
                "data=" + success + "',"+
                " resultCode =" + resultCode +
                "}"
}
