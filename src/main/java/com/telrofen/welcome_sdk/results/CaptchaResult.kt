/*
 * Adds a nullable captcha response to the result code and error; the class stays open, and
 * toString quotes the response but omits the error.
 */
package com.telrofen.welcome_sdk.results

import androidx.annotation.Keep

@Keep
open class CaptchaResult @JvmOverloads constructor(
    resultCode: ResultCode,
    error: Throwable? = null,
    @JvmField val captchaResponse: String? = null
) : BaseResult(resultCode, error) {

    override fun toString(): String {
        return "CaptchaResult{" +
                "captchaResponse='" + captchaResponse + '\'' +
                ", resultCode=" + resultCode +
                '}'
    }
}
