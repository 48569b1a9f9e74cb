/*
 * Analytics event for a failed MFA approval, tagged with the notification's action.
 */
package properties

import au.com.valrevan.repository.mfa.model.IdentifyMfaNotification

class MfaApprovalFailed(notification: IdentifyMfaNotification)
    : MfaEventBase(notification, "Mfa - approval failed")
