/*
 * Holds only a result code, passed to BaseResult without a cause, and prints it.
 */
package com.telrofen.welcome_sdk.results

import androidx.annotation.Keep

@Keep
class GlobalWatchlistResult(resultCode: ResultCode) : BaseResult(resultCode) {
    override fun toString(): String {
        return "GlobalWatchlistResult{ resultCode =$resultCode}"
    }
}
