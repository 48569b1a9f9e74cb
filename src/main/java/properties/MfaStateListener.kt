/*
 * Receives MFA state one value per setter: the notification and biometric switches, the retry and
 * pending counts, the last counter and a timestamp.
 */
package properties

interface MfaStateListener {
    fun setNotificationsEnabled(enabled: Boolean)
    fun setBiometricsEnabled(enabled: Boolean)
    fun setRetryCount(retryCount: Int)
    fun setLastCounter(lastCounter: Long)
    fun setPendingCount(pendingCount: Int)
    fun setTimestamp(timestamp: Long)
}
