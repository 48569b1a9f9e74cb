/*
 * Pairs a result code with an optional throwable and phone string, both null unless given.
 */
package com.telrofen.welcome_sdk.results

import androidx.annotation.Keep

@Keep
class PhoneNumberResult @JvmOverloads constructor(
    resultCode: ResultCode,
    throwable: Throwable? = null,
    @JvmField val phone: String? = null,
): BaseResult(resultCode, throwable) {

    /**
     * Prints phone and resultCode only, never the throwable.
     */
    override fun toString(): String {
        return "PhoneNumberResult{" +
                "phone=\'" + phone + '\'' +
                ", resultCode=" + resultCode +
                '}'
    }
}
