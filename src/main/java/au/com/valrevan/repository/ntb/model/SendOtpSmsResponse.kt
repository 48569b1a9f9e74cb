/*
 * Holds the result of sending a one-time code by SMS: the challenge id, its attempt and lock
 * counters, and several timestamps kept as strings.
 */
package au.com.valrevan.repository.ntb.model

import java.io.Serializable

/**
 * Every field has a default, null for text and zero for counters, so an instance can be built from
 * any subset of values.
 */
data class SendOtpSmsResponse(
    val channel: String? = null,
    val challengeId: String? = null,
    val challengeAttemptCount: Long = 0,
    val challengeSoftLockAttemptsRemaining: Long = 0,
    val challengeHardLockAttemptsRemaining: Long = 0,
    val serverTimestamp: String? = null,
    val status: String? = null,
    val lastOtpSendTimeString: String? = null,
    val lockExpiryTimeString: String? = null,
    val softLockExpiryTimestamp: String? = null,
    val failureCount: Long = 0,
    val softLockCount: Long = 0,
    val lastOtpSendTime: String? = null
) : Serializable
