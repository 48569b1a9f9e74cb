/*
 * Shared base for MFA analytics events. The subclass supplies the category, and every event gets
 * the notification's action as the "action" parameter.
 */
package properties

import analytics2.AnalyticsEvent
import au.com.valrevan.repository.mfa.model.IdentifyMfaNotification

open class MfaEventBase(
    notification: IdentifyMfaNotification,
    category: String
) : AnalyticsEvent(category) {

    init {
        addParameter("action", notification.action)
    }
}
