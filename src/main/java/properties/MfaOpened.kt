/*
 * Analytics event for opening an MFA notification, tagged with its action.
 */
package properties

import au.com.valrevan.repository.mfa.model.IdentifyMfaNotification

class MfaOpened(notification: IdentifyMfaNotification)
    : MfaEventBase(notification, "Mfa - opened")
