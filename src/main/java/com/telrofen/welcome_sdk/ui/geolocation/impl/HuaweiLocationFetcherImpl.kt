package com.telrofen.welcome_sdk.ui.geolocation.impl

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import com.telrofen.welcome_sdk.ui.geolocation.LocationFetcher
import com.telrofen.welcome_sdk.ui.geolocation.helpers.LocationCallback
import com.telrofen.welcome_sdk.ui.geolocation.helpers.Task

/**
 * The location fetcher of devices with Huawei services and no Google services. Huawei's location
 * kit is served by no registry here, so it reads the platform's [LocationManager]: the last known
 * fix of its best provider, and updates every two seconds, as the Google fetcher asks for.
 */
class HuaweiLocationFetcherImpl(context: Context) : LocationFetcher {
    private val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    private val listeners = HashMap<LocationCallback, LocationListener>()

    private fun provider(): String =
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) LocationManager.GPS_PROVIDER
        else LocationManager.NETWORK_PROVIDER

    @SuppressLint("MissingPermission")
    override fun getLastLocation(): Task<Location> {
        val task = Task<Location>()
        task.onSuccess(locationManager.getLastKnownLocation(provider()))
        return task
    }

    @SuppressLint("MissingPermission")
    override fun requestLocationUpdates(locationCallback: LocationCallback, looper: Looper) {
        val listener = LocationListener { location -> locationCallback.onLocationResult(location) }
        listeners[locationCallback] = listener
        locationManager.requestLocationUpdates(provider(), 2000L, 0f, listener, looper)
    }

    override fun stopAllLocationUpdates() {
        for (listener in listeners.values) {
            locationManager.removeUpdates(listener)
        }
        listeners.clear()
    }

    override fun removeLocationUpdates(locationCallback: LocationCallback) {
        val listener = listeners.remove(locationCallback) ?: return
        locationManager.removeUpdates(listener)
    }
}
