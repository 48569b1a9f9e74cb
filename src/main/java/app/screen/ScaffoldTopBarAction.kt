/*
 * Wraps the primary button callback: it is suppressed while dismissOnce is true, otherwise a click
 * is logged first and then the callback runs.
 */
package app.screen

import analytics2.AnalyticsTracker
import analytics2.trackScreenClick
import util.toPairList

class ScaffoldTopBarAction(
    private val callback: (() -> Unit)?,
    private val dismissOnce: Boolean,
    private val eventName: String?,
    private val label: String?,
    private val tracker: AnalyticsTracker?,
    private val overrideName: String?,
    private val properties: Map<String, Any>?
) : () -> Unit {
    override fun invoke() {
        callback?.let { action ->
            if (!dismissOnce) {
                if (!eventName.isNullOrEmpty() && !label.isNullOrEmpty() && tracker != null) {
                    // Reached only with a non-empty eventName and label and a tracker;
                    // overrideName wins over eventName.
                    tracker.trackScreenClick(overrideName ?: eventName, label, properties.toPairList())
                }
                action()
            }
        }
    }
}
