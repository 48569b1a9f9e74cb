/*
 * Gson model of a challenge's state: attempt and failure counts, timestamps kept as raw strings,
 * soft-lock data and a status. The JSON key failure_count fills challengeFailedCount. Every
 * parameter has a default, so Kotlin generates a no-argument constructor, and missing counts read
 * as zero and a missing status as NORMAL.
 */
package com.valrevan.service.api.mfa.model

import com.google.gson.annotations.SerializedName

data class ChallengeStatusDto(
    @SerializedName("challenge_attempt_count")
    val challengeAttemptCount: Int = 0,
    @SerializedName("failure_count")
    val challengeFailedCount: Int = 0,
    @SerializedName("last_failure_time")
    val lastFailureTime: String? = null,
    @SerializedName("server_timestamp")
    val serverTimestamp: String? = null,
    @SerializedName("last_otp_send_time")
    val lastOtpSendTime: String? = null,
    @SerializedName("softlock_expiry_timestamp")
    val softLockExpiryTimestamp: String? = null,
    @SerializedName("soft_lock_count")
    val softLockCount: Int = 0,
    @SerializedName("status")
    val status: String = STATUS_NORMAL
) {
    companion object {
        const val STATUS_NORMAL = "NORMAL"
    }
}
