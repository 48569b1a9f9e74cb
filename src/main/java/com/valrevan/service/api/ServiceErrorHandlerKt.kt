/*
 * Extension helpers that read service error bodies: one pulls out the error object, one derives
 * soft-lock timing, and one defers message text to a ServiceErrorHandler. Soft-lock data pairs an
 * expiry time with an OTP send time, both in epoch milliseconds.
 */
@file:JvmName("ServiceErrorHandlerKt")

package com.valrevan.service.api

import au.com.valrevan.helper.Error
import au.com.valrevan.utils.parseDate

import app.provider.Serializer

import com.valrevan.service.api.exception.BusinessMacServiceThrowable
import com.valrevan.service.api.exception.MacServiceThrowable
import com.valrevan.service.api.model.SoftLockData
import com.valrevan.service.api.model.SoftLockDtoWrapper

/**
 * Returns null unless this is a MacServiceThrowable carrying a body.
 */
fun Throwable.extractErrorBody(serializer: Serializer): Error? {
    var error: Error? = null
    if (this is MacServiceThrowable) {
        body?.let { body ->
            error = serializer.deserialize(MFAPayloadNewErrorObjectResponse::class.java, body).error
        }
    }

    return error
}

/**
 * Returns null only when this is not a BusinessMacServiceThrowable. With isApi2, the body's
 * timestamps are ignored; otherwise the expiry comes from the body, and a missing OTP time means
 * now. Every other case falls back to now plus one minute: at 1,000,000 ms, that gives expiry
 * 1,060,000 and OTP time 1,000,000.
 */
fun Throwable.extractSoftLockData(
    serialiser: Serializer,
    isApi2: Boolean
): SoftLockData? {
    var softLockData: SoftLockData? = null
    if (this is BusinessMacServiceThrowable) {
        val currentTimestamp = System.currentTimeMillis()
        body?.let { body ->
            val softLockDtoWrapper = serialiser.deserialize(SoftLockDtoWrapper::class.java, body)
            softLockDtoWrapper?.let { it ->
                val lockExpireTimestamp =
                    it.data.softlockExpiryTimestamp?.parseDate("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ")?.timeInMillis

                val otpTimestamp =
                    it.data.lastOtpSendTime?.parseDate("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ")?.timeInMillis ?: System.currentTimeMillis()

                if (isApi2) {
                    softLockData = SoftLockData(currentTimestamp + ONE_MINUTE, currentTimestamp)
                } else {
                    if (lockExpireTimestamp != null) {
                        softLockData = SoftLockData(lockExpireTimestamp, otpTimestamp)
                    }
                }
            }
        }

        // If there is no timestamp from errorResponse body, fall back to the default one-minute timeout.
        if (softLockData == null) {
            softLockData = SoftLockData(currentTimestamp + ONE_MINUTE, currentTimestamp)
        }
    }

    return softLockData
}

/**
 * 60,000 ms, the default soft-lock window.
 */
private const val ONE_MINUTE = 1_000L * 60

fun getFallbackServiceSoftLockData(oneMinuteTimeout: Long = ONE_MINUTE): SoftLockData {
    val currentTimestamp = System.currentTimeMillis()
    return SoftLockData(currentTimestamp + oneMinuteTimeout, currentTimestamp)
}

/**
 * Only delegates to the handler, leaving its fallback null.
 */
fun Throwable.makeUserFriendly(with: ServiceErrorHandler): String {
    return with.getErrorMessage(this)
}
