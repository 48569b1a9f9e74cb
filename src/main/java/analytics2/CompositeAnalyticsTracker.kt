/*
 * Passes each tracker call on to every tracker added so far, one after another. With none added,
 * every call does nothing. An exception from one tracker stops that call before it reaches the
 * trackers added after it.
 */
package analytics2

import android.app.Activity

/** Sends everything to each tracker [add]ed, in the order they were added. */
class CompositeAnalyticsTracker : AnalyticsTracker {
    private val trackers = mutableListOf<AnalyticsTracker>()

    /**
     * The list has no duplicate check, so a tracker added twice gets every call twice.
     */
    fun add(tracker: AnalyticsTracker) {
        trackers.add(tracker)
    }

    override fun log(message: String) = trackers.forEach { it.log(message) }
    override fun sendEvent2(event: AnalyticsEvent) = trackers.forEach { it.sendEvent2(event) }
    override fun sendScreenView(view: AnalyticsScreenView) = trackers.forEach { it.sendScreenView(view) }
    override fun logException(e: Throwable) = trackers.forEach { it.logException(e) }
    override fun setUserId(userId: String) = trackers.forEach { it.setUserId(userId) }
    override fun dispatch() = trackers.forEach { it.dispatch() }
    override fun sendTiming(timing: Timing) = trackers.forEach { it.sendTiming(timing) }
    override fun endTiming(timing: Timing) = trackers.forEach { it.endTiming(timing) }
    override fun setScreenName(name: String) = trackers.forEach { it.setScreenName(name) }
    override fun reportNetworkError(error: AnalyticsNetworkError) = trackers.forEach { it.reportNetworkError(error) }
    override fun setUserProperty(property: Pair<String, String>) = trackers.forEach { it.setUserProperty(property) }
    override fun trackActivity(activity: Activity?) = trackers.forEach { it.trackActivity(activity) }
}
