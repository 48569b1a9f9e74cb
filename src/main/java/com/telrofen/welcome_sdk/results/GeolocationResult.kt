/*
 * Carries a result code, an optional cause, optional address fields and coordinates that default
 * to 0.0 when not given; @JvmOverloads gives Java callers the shorter constructors.
 */
package com.telrofen.welcome_sdk.results

import androidx.annotation.Keep

import com.telrofen.welcome_sdk.IncodeWelcome

@Keep
class GeolocationResult @JvmOverloads constructor(
    resultCode: ResultCode,
    cause: Throwable? = null,
    @JvmField val addressFields: IncodeWelcome.AddressFields? = null,
    @JvmField val latitude: Double = 0.0,
    @JvmField val longitude: Double = 0.0
) : BaseResult(resultCode, cause) {
    /**
     * Prints only the location fields; the result code and the cause are left out.
     */
    override fun toString(): String {
        return "GeolocationResult{" +
                "addressFields=$addressFields" +
                ", latitude=$latitude" +
                ", longitude=$longitude" +
                "}"
    }
}
