/*
 * Analytics event for tapping approve on an MFA notification.
 */
package properties

import au.com.valrevan.repository.mfa.model.IdentifyMfaNotification

class MfaApproveClick(notification: IdentifyMfaNotification)
    : MfaEventBase(notification, "Mfa approve click")
