package logging

import org.json.JSONObject

/**
 * Each entry is itself the JSON object that gets queued.
 */
class LogEntry
/**
 * Creates a Log Entry.
 * @param [level] Log level.
 * @param [message] Log message.
 * @param [url] URL.
 * @throws [JSONException] If there are problems with serialization.
 */(
    /**
     * Log level.
     */
    private val level: Logger.LogLevel, message: String?, url: String?
) : JSONObject() {
    /**
     * Creates a Log Entry.
     * @throws [JSONException] If there are problems with serialization.
     */
    init {
        // The counter is shared by all entries, and the first entry gets 1.
        put("sn", ++sequence)
        // Putting a null value removes the key, so a null message or url leaves that field out.
        put("msg", message)
        put("url", url)
        // The numeric severity is stored, so DEBUG and TRACE both serialize as 10.
        put("level", level.severity)
    }

    companion object LogEntryCompanion {
        /**
         * Monotonically increasing sequence number.
         */
        private var sequence = 0L
    }
}
