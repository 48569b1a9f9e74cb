/*
 * Serializable session events: a soft lock with its time range, or a deregistration MFA challenge.
 */
package app.session

import java.io.Serializable

sealed interface SessionEvent : Serializable {
    data class SoftLockedEvent(val softLockTimeRange: LongRange) : SessionEvent

    data class DeregistrationMfaChallengeEvent(
        val activityId: String,
        val mfaAction: String,
        private val userId: String,
        val macId: String,
    ) : SessionEvent
}
