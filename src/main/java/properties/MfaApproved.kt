/*
 * Analytics event for a completed MFA approval, with action and counter.
 */
package properties

import au.com.valrevan.repository.mfa.model.IdentifyMfaNotification

class MfaApproved(notification: IdentifyMfaNotification, counter: Long)
    : MfaEventBase(notification, "Mfa - approved") {

    /**
     * This runs after the base init, so the event carries both "action" and "counter".
     */
    init {
        addParameter("counter", counter)
    }
}
