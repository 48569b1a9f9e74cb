/*
 * Records a decline by storing the counter's timestamp in the state listener, then reporting the
 * declined notification with that same timestamp.
 */
package app.dravotro.deregistration

import au.com.valrevan.repository.mfa.model.IdentifyMfaNotification

import properties.MfaNotificationListener
import properties.MfaStateListener

internal class DeclineTimestampConsumer(
    private val analyticsProperties: MfaStateListener,
    private val mfaAnalyticsManager: MfaNotificationListener<*>,
    private val notification: IdentifyMfaNotification,
) : (Long) -> Unit {
    override fun invoke(timestamp: Long) {
        analyticsProperties.setTimestamp(timestamp)
        mfaAnalyticsManager.onDeclined(notification, timestamp)
    }
}
