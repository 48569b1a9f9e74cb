package com.telrofen.welcome_sdk.results

import androidx.annotation.Keep
import com.telrofen.welcome_sdk.data.remote.beans.EKYBResultCheck

/** What the business-verification checks hand back: their results, when the server gave them. */
@Keep
class EKYBResult @JvmOverloads constructor(
    resultCode: ResultCode,
    @JvmField val checks: List<EKYBResultCheck>? = null,
) : BaseResult(resultCode) {

    override fun toString(): String {
        return "EKYBResult{" +
                "resultCode=" + resultCode +
                ", checks=" + checks +
                '}'
    }
}
