/*
 * Carries the reply to an OTP send: challenge id and channel, attempt and lock counters, status,
 * and several times kept as strings.
 */
package com.valrevan.service.api.ntb.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Counters are Longs that default to 0L, and the rest are nullable Strings, so a reply that lacks
 * a key yields 0 or null. Some keys use hyphens and others underscores, and lastOtpSendTime and
 * lastOtpSendTimeString read different keys, so each name must match the JSON exactly.
 */
data class SendOtpSmsResponseDto(
    @SerializedName("channel")
    val channel: String? = null,

    @SerializedName("challenge_id")
    val challengeId: String? = null,

    @SerializedName("challenge_attempt_count")
    val challengeAttemptCount: Long = 0L,

    @SerializedName("challenge_soft_lock_attempts_remaining")
    val challengeSoftLockAttemptsRemaining: Long = 0L,

    @SerializedName("challenge_hard_lock_attempts_remaining")
    val challengeHardLockAttemptsRemaining: Long = 0L,

    @SerializedName("server_timestamp")
    val serverTimestamp: String? = null,

    @SerializedName("status")
    val status: String? = null,

    @SerializedName("last-otp-send-time-string")
    val lastOtpSendTimeString: String? = null,

    @SerializedName("lock-expiry-time-string")
    val lockExpiryTimeString: String? = null,

    @SerializedName("softlock_expiry_timestamp")
    val softLockExpiryTimestamp: String? = null,

    @SerializedName("failure_count")
    val failureCount: Long = 0L,

    @SerializedName("soft_lock_count")
    val softLockCount: Long = 0L,

    @SerializedName("last_otp_send_time")
    val lastOtpSendTime: String? = null
) : Serializable
