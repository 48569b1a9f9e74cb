/*
 * Reports a result code, optional error and two flags, both false unless passed: whether the step
 * succeeded and whether consent was given. Device stats are not passed, so they start as null.
 */
package com.telrofen.welcome_sdk.results

import androidx.annotation.Keep

@Keep
class BiometricConsentResult @JvmOverloads constructor(
    resultCode: ResultCode,
    error: Throwable? = null,
    @JvmField val isSuccess: Boolean = false,
    @JvmField val consentGiven: Boolean = false
) : BaseResult(resultCode, error) {

    override fun toString(): String =
        "BiometricConsentResult{" +
                "resultCode=$resultCode" +
                ", isSuccess=$isSuccess" +
                ", consentGiven=$consentGiven" +
                ", error=$error" +
                "}"
}
