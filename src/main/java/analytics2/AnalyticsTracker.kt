package analytics2

import android.app.Activity

/**
 * An interface for sending analytics events:
 * Use this interface to interact with your analytics client
 */
interface AnalyticsTracker {
    /**
     * Logs a message
     */
    fun log(message: String)

    /**
     * Sends an analytics event
     */
    fun sendEvent2(event: AnalyticsEvent)

    /**
     * Sends a screen view
     */
    fun sendScreenView(view: AnalyticsScreenView)

    /**
     * Logs an error to the analytics service
     */
    fun logException(e: Throwable)

    fun setUserId(userId: String)

    fun dispatch()

    fun sendTiming(timing: Timing)

    fun endTiming(timing: Timing)

    fun setScreenName(name: String)

    fun reportNetworkError(error: AnalyticsNetworkError)

    fun setUserProperty(property: Pair<String, String>)

    /**
     * Takes a nullable activity, so implementations must cope with calls made when no activity is
     * available.
     */
    fun trackActivity(activity: Activity?)
}
