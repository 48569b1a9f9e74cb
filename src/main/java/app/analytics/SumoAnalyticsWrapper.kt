package app.analytics

import android.content.Context
import timber.log.Timber

/**
 * The app's operational log for Sumo Logic: each entry is a map of fields with the app's version and
 * the time added. The entries wait in memory (the [MAX_PENDING] latest) until they are [drain]ed by
 * whatever sends them.
 */
class SumoAnalyticsWrapper(private val context: Context, val appVersion: String) {

    private val pending = ArrayDeque<Map<String, String>>()

    fun logEvent(fields: Map<String, String>) {
        val entry = LinkedHashMap(fields).apply {
            put("app_version", appVersion)
            put("package", context.packageName)
            put("time", System.currentTimeMillis().toString())
        }
        synchronized(pending) {
            pending.addLast(entry)
            while (pending.size > MAX_PENDING) pending.removeFirst()
        }
        Timber.tag(TAG).d("%s", entry)
    }

    /** Takes the entries logged so far, oldest first. */
    fun drain(): List<Map<String, String>> = synchronized(pending) {
        pending.toList().also { pending.clear() }
    }

    companion object {
        const val TAG = "Sumo"
        const val MAX_PENDING = 500
    }
}
