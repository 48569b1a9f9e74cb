package akamai

import app.payment2.SettingsStore
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the bot-protection sensor data to each request ([HEADER_SENSOR_DATA]), unless the feature flag
 * [disableFlagKey] is on or there are no sensor data.
 */
class AkamaiInterceptor(
    private val sensorDataSource: SensorDataSource,
    private val featureFlags: SettingsStore,
    private val disableFlagKey: String,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (featureFlags.contains(disableFlagKey)) return chain.proceed(request)
        val sensorData = sensorDataSource.sensorData()
        if (sensorData.isNullOrEmpty()) return chain.proceed(request)
        return chain.proceed(request.newBuilder().header(HEADER_SENSOR_DATA, sensorData).build())
    }

    companion object {
        const val HEADER_SENSOR_DATA = "X-acf-sensor-data"
    }
}
