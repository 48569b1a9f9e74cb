package akamai

import analytics2.AnalyticsTracker
import android.app.Application

/**
 * Sets up the bank's bot protection for the app's requests. The sensor data it sends come from the
 * bot manager's SDK, which is not part of this build: the source handed out here reports none, and
 * the requests then go without the header (as with the flag that turns the protection off).
 */
class AkamaiHelper(private val application: Application, private val analytics: AnalyticsTracker) {

    /** Starts the protection and returns where its sensor data are read from. */
    fun initialize(): SensorDataSource {
        analytics.log("bot protection: no sensor SDK in this build for ${application.packageName}")
        return SensorDataSource { null }
    }
}

/** The sensor data to send with a request, or null when there are none. */
fun interface SensorDataSource {
    fun sensorData(): String?
}
