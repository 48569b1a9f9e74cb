/*
 * Analytics event for a failed MFA decline, tagged with the notification's action.
 */
package properties

import au.com.valrevan.repository.mfa.model.IdentifyMfaNotification

class MfaDeclineFailed(notification: IdentifyMfaNotification)
    : MfaEventBase(notification, "Mfa - decline failed")
