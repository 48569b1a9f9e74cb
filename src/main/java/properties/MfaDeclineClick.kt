/*
 * Analytics event for tapping decline on an MFA notification.
 */
package properties

import au.com.valrevan.repository.mfa.model.IdentifyMfaNotification

class MfaDeclineClick(notification: IdentifyMfaNotification)
    : MfaEventBase(notification, "Mfa decline click")
