package analytics2

import au.com.valrevan.sumologic.api.model.SumoTags

/**
 * An MFA push received for a login on this device, sent to that login's analytics with the ids
 * that tie it to the challenge on the server. Null ids are left out.
 */
class MfaNotificationEvent(
    activityId: String,
    challengeId: String?,
    traceId: String?,
    macId: String
) : AnalyticsEvent(SumoTags.EVENT_TYPE_EVENT_REQUEST) {
    init {
        addParameter(SumoTags.MFA_ACTIVITY_ID, activityId)
        addParameter(SumoTags.MFA_CHALLENGE_ID, challengeId)
        addParameter(SumoTags.TRACE_ID, traceId)
        addParameter(SumoTags.MAC, macId)
    }
}
