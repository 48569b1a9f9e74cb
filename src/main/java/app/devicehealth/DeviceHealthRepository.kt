package app.devicehealth

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.core.app.NotificationManagerCompat
import au.com.valrevan.device.health.model.DeviceHealth
import io.reactivex.Observable
import io.reactivex.Single
import time.TimeSource

/**
 * The device's health for the codes and the pushed actions: whether its time is in sync and whether
 * it is online, and whether the app may show notifications.
 */
class DeviceHealthRepository(private val context: Context, private val timeSource: TimeSource) : DeviceHealthProvider {

    override fun observeDeviceHealth(): Observable<DeviceHealth> = Observable.fromCallable {
        DeviceHealth(isTimeInSyncWithNtp = timeSource.isTimeInSync(), isConnectedToInternet = isOnline())
    }

    override fun observeNotificationsEnabled(): Single<Boolean> =
        Single.fromCallable { NotificationManagerCompat.from(context).areNotificationsEnabled() }

    private fun isOnline(): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
