package au.com.valrevan.utils

import analytics2.trackEvent
import analytics2.trackScreenOnly

/**
 * Wrapper for the event and screen tracking of [analytics2.AnalyticsTracker]
 */
open class AnalyticsTracker(private val analytics: analytics2.AnalyticsTracker) :
    RxViewModel() {

    /**
     * Both calls forward straight to the wrapped tracker; screens go through trackScreenOnly.
     */
    fun trackEvent(eventName: String) {
        analytics.trackEvent(eventName)
    }

    fun trackScreen(screenName: String) {
        analytics.trackScreenOnly(screenName)
    }
}
