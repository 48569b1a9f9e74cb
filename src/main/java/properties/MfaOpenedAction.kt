/*
 * The category includes the action, so each distinct action gets its own category.
 */
package properties

import au.com.valrevan.repository.mfa.model.IdentifyMfaNotification

class MfaOpenedAction(notification: IdentifyMfaNotification)
    : MfaEventBase(notification, "Mfa - opened - ${notification.action}")
