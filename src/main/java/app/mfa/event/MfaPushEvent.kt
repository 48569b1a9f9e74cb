/*
 * Analytics event named mfa_push_received whose two subclasses tag whether a push arrived in
 * foreground or background. Init adds the interaction parameter only when non-null, and always
 * adds the notification's action.
 */
package app.mfa.event

import analytics2.AnalyticsEvent
import au.com.valrevan.repository.mfa.model.IdentifyMfaNotification

sealed class MfaPushEvent(
    interaction: String?,
    notification: IdentifyMfaNotification
) : AnalyticsEvent(ANALYTICS_EVENT_NAME) {
 class Foreground(identitMfaNotification: IdentifyMfaNotification): MfaPushEvent("foreground",identitMfaNotification)
 class Background(identitMfaNotification: IdentifyMfaNotification): MfaPushEvent("background",identitMfaNotification)
    companion object {
        internal const val ANALYTICS_EVENT_NAME = "mfa_push_received"
    }

    init {
        interaction?.let {
            addParameter("interaction", it)
        }
        addParameter("action", notification.action)
    }

}
