package logging

import analytics2.AnalyticsTracker
import timber.log.Timber

/**
 * Logs a failure under a tag, with the operation or message that failed, and reports the
 * exception to the analytics tracker when one is given.
 */
object ErrorLogger {

    @JvmStatic
    @JvmOverloads
    fun log(throwable: Throwable, tag: String, message: String? = null, analytics: AnalyticsTracker? = null) {
        Timber.tag(tag).e(throwable, message.orEmpty())
        analytics?.logException(throwable)
    }

    @JvmStatic
    @JvmOverloads
    fun logError(throwable: Throwable, tag: String, message: String? = null, analytics: AnalyticsTracker? = null) =
        log(throwable, tag, message, analytics)

    @JvmStatic
    @JvmOverloads
    fun logException(throwable: Throwable, tag: String, message: String? = null, analytics: AnalyticsTracker? = null) =
        log(throwable, tag, message, analytics)
}

fun logError(e: Throwable, tag: String, op: String? = null, analytics: AnalyticsTracker? = null) =
    ErrorLogger.log(e, tag, op, analytics)

@JvmName("logErrorOf")
fun Throwable.logError(tag: String, op: String? = null, analytics: AnalyticsTracker? = null) =
    ErrorLogger.log(this, tag, op, analytics)
