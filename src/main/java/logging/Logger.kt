package logging

import android.util.Log
import app.buffer.BoundedQueue
import org.json.JSONException
import java.util.concurrent.atomic.AtomicReference

/** Logging API. */
class Logger private constructor() {
    /**
     * Sink for log entries.
     */
    private val sink = BoundedQueue()

    /**
     * Minimum message level.
     */
    private var minLevel = LogLevel.WARNING

    /**
     * URL attached to each log entry.
     */
    private val currentUrl = AtomicReference<String>()

    /**
     * Logs a message with a given level.
     * @param [severity] Severity.
     * @param [message] Log message.
     */
    private fun logWithCaller(severity: LogLevel, message: String?) {
        // JSONException from building the entry is swallowed, so a failed log call never reaches
        // the caller.
        try {
            // Get calling class and method (2 levels up the call stack).
            val stack = Thread.currentThread().stackTrace
            // If the stack has 5 or fewer frames, the last frame is used instead.
            val frame = if (stack.size > 5) stack[3] else stack[stack.size - 1]
            val method = frame.methodName
            var clazz = frame.className
            clazz = if (clazz != null && clazz.isNotEmpty()) {
                val lastDot = clazz.lastIndexOf('.')
                if (lastDot > 0) {
                    clazz.substring(lastDot + 1)
                } else clazz
            } else {
                ""
            }
            // Every entry carries the current URL, which may be null.
            enqueue(severity, message, currentUrl.get())
        } catch (e: JSONException) {
            // Serialization failures are ignored.
        }
    }

    /**
     * Logs an error, with an exception.
     * @param [message] Error message.
     * @param [t] Throwable with stack trace.
     */
    fun error(message: String, t: Throwable?) {
        // With the default WARNING threshold, errors are logged: 30 <= 40.
        if (minLevel.isEnabledFor(LogLevel.ERROR)) {
            logWithCaller(LogLevel.ERROR, "$message ${Log.getStackTraceString(t)}")
        }
    }

    /**
     * Logs an informational message.
     * @param [message] Information message.
     */
    fun info(message: String) {
        // With the default WARNING threshold, info is dropped, since 30 <= 20 is false.
        if (minLevel.isEnabledFor(LogLevel.INFO)) {
            logWithCaller(LogLevel.INFO, message)
        }
    }

    /**
     * Enqueues a log entry.
     * @param [level] Severity at which to log message.
     * @param [message] Message to log.
     * @param [url] URL.
     * @throws [JSONException] Thrown if problems serializing the message.
     */
    @Throws(JSONException::class)
    fun enqueue(level: LogLevel, message: String?, url: String?) {
        sink.add(LogEntry(level, message, url))
    }

    /**
     * Log levels.
     */
    enum class LogLevel(val severity: Int) {
        TRACE(10),

        /**
         * Has the same severity as TRACE, so the two are interchangeable in threshold checks.
         */
        DEBUG(TRACE.severity),

        INFO(20),

        WARNING(30),

        ERROR(40),

        CRITICAL(50),

        /**
         * Has the same severity as CRITICAL, so the two are interchangeable in threshold checks.
         */
        FATAL(CRITICAL.severity),

        /**
         * Logging is disabled.
         */
        OFF(80);

        /**
         * Determines if this log level is enabled for the specified [other] level. Essentially asks,
         * "is logging at level [other] enabled?"
         * @param [other] Severity.
         * @return `true` if this level is enabled for the specified [other] level; else `false`.
         */
        fun isEnabledFor(other: LogLevel): Boolean = this.severity <= other.severity

        companion object
    }

    /**
     * Holds a single shared instance, created on first use.
     */
    companion object LoggerCompanion {
        /**
         * Logging API instance.
         */
        private var instance: Logger? = null

        /**
         * Gets the instance of the logging system.
         * @return [Logger] The single instance.
         */
        fun getInstance(): Logger {
            if (instance == null) initialize()
            return instance!!
        }

        /**
         * Logs [message] under [tag] at DEBUG on the shared instance.
         */
        fun debug(tag: String, message: String) {
            getInstance().logWithCaller(LogLevel.DEBUG, "$tag: $message")
        }

        /**
         * Creates a new instance and stores it.
         */
        fun initialize() {
            // Calling this again replaces the instance, so entries queued in the old sink are no
            // longer reachable.
            instance = Logger()
        }
    }
}
