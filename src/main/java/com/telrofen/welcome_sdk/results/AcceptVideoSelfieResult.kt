/*
 * Carries only a result code; toString omits the inherited error and device stats.
 */
package com.telrofen.welcome_sdk.results

import androidx.annotation.Keep

@Keep
class AcceptVideoSelfieResult(
    resultCode: ResultCode
) : BaseResult(resultCode) {

    override fun toString(): String =
        "AcceptVideoSelfieResult{" +
                "resultCode=$resultCode}"
}
