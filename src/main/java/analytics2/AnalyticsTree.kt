/*
 * Timber tree that sends only error-priority logs to the tracker's logException, and skips them
 * under Robolectric or when a test is found on the call stack. A supplied throwable is passed on
 * as is; otherwise the message is wrapped in ReportedException.
 */
package analytics2

import android.util.Log
import timber.log.Timber

/**
 * A Timber implementation reporting errors to analytics
 */
class AnalyticsTree(private val analytics: AnalyticsTracker) : Timber.Tree() {
    private class ReportedException(message: String) : Exception(message)

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        if (priority == Log.ERROR
            && (!isRobolectric() && !isRunningInTest())
        ) {
            if (t != null) {
                analytics.logException(t)
            } else {
                // The tag is prefixed when present: tag "Net" with message "timeout" becomes "Net:
                // timeout".
                val msg = if (tag != null) "$tag: $message" else message
                analytics.logException(ReportedException(msg))
            }
        }
    }
}
