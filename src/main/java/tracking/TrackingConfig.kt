package tracking

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Switches for user-action tracking, read by the page-change reporter. Tracking starts inactive
 * and without debug logging; nothing in the app turns either on yet.
 */
object TrackingConfig {

    /** Prefix of the tracking callbacks' log tags. */
    const val tagPrefix = "UA."

    @JvmField
    val active = AtomicBoolean(false)

    @JvmField
    var debugLogging = false
}
