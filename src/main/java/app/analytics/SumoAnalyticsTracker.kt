/*
 * Only events that are SumoTrackingEvent and network errors reach the wrapper. Both go through
 * `fields`, which appends `app_key` when one was given. Every other tracker call is ignored here.
 */
package app.analytics

import analytics2.AnalyticsEvent
import analytics2.AnalyticsNetworkError
import analytics2.AnalyticsScreenView
import analytics2.AnalyticsTracker
import analytics2.SumoTrackingEvent
import analytics2.Timing
import android.app.Activity

/**
 * Sends the Sumo tracking events (and network errors) to the Sumo log; everything else is for the
 * other trackers.
 */
class SumoAnalyticsTracker(private val sumo: SumoAnalyticsWrapper, private val appKey: String?) : AnalyticsTracker {

    /**
     * For example, fields("event" to "login") with appKey "k1" gives {event=login, app_key=k1},
     * with app_key last because linkedMapOf keeps insertion order.
     */
    private fun fields(vararg pairs: Pair<String, String>): Map<String, String> =
        linkedMapOf(*pairs).apply { if (appKey != null) put("app_key", appKey) }

    override fun sendEvent2(event: AnalyticsEvent) {
        if (event is SumoTrackingEvent) {
            // In the `+`, the right-hand map wins, so an extra parameter named "event" or
            // "app_key" replaces that field. Every parameter value is turned into a string.
            sumo.logEvent(fields("event" to event.eventTask) + event.extraParameters.associate { it.first to it.second.toString() })
        }
    }

    override fun reportNetworkError(error: AnalyticsNetworkError) {
        sumo.logEvent(fields("network_error" to error.httpCode.toString(), "url" to error.url, "message" to error.message))
    }

    /**
     * These calls are ignored here; they matter only to the other trackers.
     */
    override fun log(message: String) {}
    override fun sendScreenView(view: AnalyticsScreenView) {}
    override fun logException(e: Throwable) {}
    override fun setUserId(userId: String) {}
    override fun dispatch() {}
    override fun sendTiming(timing: Timing) {}
    override fun endTiming(timing: Timing) {}
    override fun setScreenName(name: String) {}
    override fun setUserProperty(property: Pair<String, String>) {}
    override fun trackActivity(activity: Activity?) {}
}
