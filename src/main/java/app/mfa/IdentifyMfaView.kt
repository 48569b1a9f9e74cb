/*
 * Callbacks that show an identify MFA notification together with an activity name, or show an
 * error.
 */
package app.mfa

import au.com.valrevan.repository.mfa.model.IdentifyMfaNotification

interface IdentifyMfaView {

    fun showIdentifyNotification(notification: IdentifyMfaNotification, activityName: String)

    fun showIdentifyError()

}
