package app.analytics

import analytics2.AnalyticsEvent
import analytics2.AnalyticsNetworkError
import analytics2.AnalyticsScreenView
import analytics2.AnalyticsTracker
import analytics2.Timing
import android.app.Activity
import android.content.Context
import properties.MfaStateListener
import timber.log.Timber

/**
 * The app's product analytics: events, screen views and user properties, and the MFA state
 * properties. The analytics SDK is not part of this build, so each record is written to the debug
 * log under [TAG]; the user properties and the current screen are kept for the records that follow.
 */
class FirebaseAnalyticsTracker(private val context: Context) : AnalyticsTracker, MfaStateListener {

    private val userProperties = LinkedHashMap<String, String>()
    var screenName: String? = null
        private set
    var userId: String? = null
        private set

    private fun record(kind: String, text: String) {
        Timber.tag(TAG).d("%s %s (screen=%s)", kind, text, screenName)
    }

    override fun log(message: String) = record("log", message)

    override fun sendEvent2(event: AnalyticsEvent) = record("event", "${event.category} ${event.extraParameters}")

    override fun sendScreenView(view: AnalyticsScreenView) {
        screenName = view.name
        record("screen", view.toString())
    }

    override fun logException(e: Throwable) = record("exception", e.toString())

    override fun setUserId(userId: String) {
        this.userId = userId
    }

    override fun dispatch() {}

    override fun sendTiming(timing: Timing) = record("timing start", timing.timingName)

    override fun endTiming(timing: Timing) = record("timing end", timing.timingName)

    override fun setScreenName(name: String) {
        screenName = name
    }

    override fun reportNetworkError(error: AnalyticsNetworkError) = record("network error", error.toString())

    override fun setUserProperty(property: Pair<String, String>) {
        userProperties[property.first] = property.second
    }

    override fun trackActivity(activity: Activity?) {
        if (activity != null) screenName = activity.javaClass.simpleName
    }

    override fun setNotificationsEnabled(enabled: Boolean) = setUserProperty("notifications_enabled" to enabled.toString())
    override fun setBiometricsEnabled(enabled: Boolean) = setUserProperty("biometrics_enabled" to enabled.toString())
    override fun setRetryCount(retryCount: Int) = setUserProperty("retry_count" to retryCount.toString())
    override fun setLastCounter(lastCounter: Long) = setUserProperty("last_counter" to lastCounter.toString())
    override fun setPendingCount(pendingCount: Int) = setUserProperty("pending_count" to pendingCount.toString())
    override fun setTimestamp(timestamp: Long) = setUserProperty("timestamp" to timestamp.toString())

    /** The user properties set so far. */
    fun userProperties(): Map<String, String> = userProperties.toMap()

    companion object {
        const val TAG = "Analytics"
    }
}
