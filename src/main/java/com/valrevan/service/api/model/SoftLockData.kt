/*
 * Holds a soft-lock window in milliseconds: startInMs is the last OTP send time, and endInMs is
 * the expiry.
 */
package com.valrevan.service.api.model

import java.io.Serializable

data class SoftLockData(val softlockExpiryMs: Long, val lastOtpSendTime: Long) : Serializable {
    val startInMs: Long
        get() = lastOtpSendTime

    val endInMs: Long
        get() = softlockExpiryMs
}
