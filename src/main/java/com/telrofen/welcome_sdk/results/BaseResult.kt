/*
 * Base for result objects, holding a mutable result code, error and device stats; the protected
 * constructor defaults the code to USER_CANCELLED when omitted.
 */
package com.telrofen.welcome_sdk.results

import androidx.annotation.Keep

@Keep
open class BaseResult @JvmOverloads protected constructor(
    @JvmField var resultCode: ResultCode = ResultCode.USER_CANCELLED,
    @JvmField var error: Throwable? = null,
    @JvmField var deviceStats: DeviceStats? = null,
) {

    override fun toString(): String {
        return "BaseResult{" + "resultCode=" + resultCode +
                ", error=" + error +
                ", deviceStats=" + deviceStats +
                "}"
    }
}
