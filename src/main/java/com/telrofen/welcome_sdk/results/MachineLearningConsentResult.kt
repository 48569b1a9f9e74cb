package com.telrofen.welcome_sdk.results

import androidx.annotation.Keep

/** What the machine-learning consent screen hands back: whether the server took the answer. */
@Keep
class MachineLearningConsentResult @JvmOverloads constructor(
    resultCode: ResultCode,
    throwable: Throwable? = null,
    @JvmField val success: Boolean = false,
) : BaseResult(resultCode, throwable) {

    override fun toString(): String {
        return "MachineLearningConsentResult{" +
                "success=" + success +
                ", resultCode=" + resultCode +
                '}'
    }
}
