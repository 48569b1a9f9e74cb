/*
 * Records an approval by storing the counter's timestamp in the state listener, then reporting the
 * approved notification with that same timestamp.
 */
package app.dravotro.deregistration

import au.com.valrevan.repository.mfa.model.IdentifyMfaNotification

import properties.MfaNotificationListener
import properties.MfaStateListener

internal class ApproveTimestampConsumer(
    private val analyticsProperties: MfaStateListener,
    private val mfaAnalyticsManager: MfaNotificationListener<*>,
    private val notification: IdentifyMfaNotification,
) : (Long) -> Unit {
    override fun invoke(timestamp: Long) {
        analyticsProperties.setTimestamp(timestamp)
        mfaAnalyticsManager.onApproved(notification, timestamp)
    }
}
