package app.devicehealth

import au.com.valrevan.device.health.model.DeviceHealth
import io.reactivex.Observable
import io.reactivex.Single

/** Provides [DeviceHealth] status updates and other relevant values that the healthcheck may need. */
interface DeviceHealthProvider {

    /** Emits the state of [DeviceHealth]. */
    fun observeDeviceHealth(): Observable<DeviceHealth>

    /** Checks the notification settings and emits true if they have been enabled by the user. */
    fun observeNotificationsEnabled(): Single<Boolean>
}
