/*
 * Analytics event for a completed MFA decline, with action and counter.
 */
package properties

import au.com.valrevan.repository.mfa.model.IdentifyMfaNotification

class MfaDeclined(notification: IdentifyMfaNotification, counter: Long)
    : MfaEventBase(notification, "Mfa - declined") {

    /**
     * This runs after the base init, so the event carries both "action" and "counter".
     */
    init {
        addParameter("counter", counter)
    }
}
