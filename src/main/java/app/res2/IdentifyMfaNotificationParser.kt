/*
 * Turns a push payload's string map into an IdentifyMfaNotification when its category marks an
 * identity MFA message. parse checks the category, derives the action from the delete flag, and
 * converts two time-to-live fields from seconds to milliseconds. It throws MissingFieldException
 * when a required key is absent.
 */
package app.res2

import au.com.valrevan.repository.mfa.model.IdentifyMfaNotification
import au.com.valrevan.repository.mfa.model.isUseActivityTtl
import com.valrevan.service.api.mfa.MfaService
import java.text.SimpleDateFormat
import java.util.Locale

class IdentifyMfaNotificationParser {
    /**
     * Builds a new formatter on each call, with an English locale so the output doesn't vary with
     * the device locale; it supplies createdTime when the payload has no eventTime.
     */
    private fun currentTimestamp(): String {
        return SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ssZZZZZ",
            Locale.ENGLISH
        ).format(System.currentTimeMillis())
    }

    fun isMfaCategory(data: Map<String, String>): Boolean {
        // A missing category gives false; the value is matched ignoring case.
        return data["category"]?.equals("identity_mfa", ignoreCase = true) ?: false
    }

    @Throws(MissingFieldException::class, MfaSignalException::class)
    fun parse(data: Map<String, String>): IdentifyMfaNotification? {
        // Payloads of other categories yield null rather than an exception.
        if (!isMfaCategory(data))return null
        // toBoolean is true only for "true" in any case; any other value or a missing key means
        // not a delete.
        val delete: Boolean = data["delete"]?.toBoolean() ?: false
        // activity type is "DELETE" when the delete flag is set, otherwise the activity_type field
        val activityType = if (delete) {
            "DELETE"
        } else {
            // Required only when the delete flag is not set.
            data["activity_type"] ?: throw MissingFieldException("field activity_type missing")
        }
        // time to live, seconds converted to milliseconds
        val defaultTtlMs = data["time_to_live"]
            ?.run { toLongOrNull()?.takeIf { it > 0  }?.times(1_000) }
            ?: 180_000L
        // initial activity time to live, seconds converted to milliseconds
        val secondTtlMs = data["initial_activity_ttl"]
            ?.run { toLongOrNull()?.takeIf { it > 0 }?.let { it * 1_000 } }
            ?: 180_000L

        // TTLs: "30" becomes 30000 ms; a missing, non-numeric, zero or negative value falls back
        // to 180000. When delete is set, body and otp_code may be missing and become empty, but
        // challenge_id, mac_id and activity_id are still required; challenge_id fills both
        // challengeId and id. For actions where isUseActivityTtl holds, the initial-activity TTL
        // becomes ttlInMillis and the regular TTL moves to challengeTtlInMillis; otherwise
        // challengeTtlInMillis is null.
        return IdentifyMfaNotification(
            challengeId = data["challenge_id"] ?: throw MissingFieldException("field challenge_id missing"),
            title = data["title"] ?: "Action required!",
            body = data["body"] ?: if (!delete) throw MissingFieldException("field body missing") else "",
            macId = data["mac_id"] ?: throw MissingFieldException("field mac_id missing"),
            otpCode = data["otp_code"] ?: if (!delete) throw MissingFieldException("field otp_code missing") else "",
            challengeType = MfaService.ChallengeType.PUSH_NOTIFICATION,
            id = data["challenge_id"] ?: throw MissingFieldException("field challenge_id missing"),
            action = activityType,
            activityId = data["activity_id"] ?: throw MissingFieldException("field activity_id missing"),
            traceId = data["mgl_trace_id"],
            challengeAttemptCount = data["challengeAttemptCount"]?.toIntOrNull() ?: 0,
            createdTime = data["eventTime"] ?: currentTimestamp(),
            ttlInMillis = if (activityType.isUseActivityTtl) secondTtlMs else defaultTtlMs,
            challengeTtlInMillis = if (activityType.isUseActivityTtl) defaultTtlMs else null
        )
    }

    companion object
}
