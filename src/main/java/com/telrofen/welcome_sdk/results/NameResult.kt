package com.telrofen.welcome_sdk.results

import androidx.annotation.Keep

/** What the name screen hands back: the name the user gave, once it is accepted. */
@Keep
class NameResult @JvmOverloads constructor(
    resultCode: ResultCode,
    throwable: Throwable? = null,
    @JvmField val name: String? = null,
) : BaseResult(resultCode, throwable) {

    override fun toString(): String {
        return "NameResult{" +
                "name=\'" + name + '\'' +
                ", resultCode=" + resultCode +
                '}'
    }
}
