/*
 * Abstracts a location source. getLastLocation returns a Task that yields a Location.
 * requestLocationUpdates registers a LocationCallback whose updates arrive on the given Looper,
 * and removeLocationUpdates takes the same callback. stopAllLocationUpdates takes no callback.
 */
package com.telrofen.welcome_sdk.ui.geolocation;

import android.location.Location;
import android.os.Looper;

import com.telrofen.welcome_sdk.ui.geolocation.helpers.LocationCallback;
import com.telrofen.welcome_sdk.ui.geolocation.helpers.Task;

public interface LocationFetcher {
    Task<Location> getLastLocation();

    void stopAllLocationUpdates();

    void requestLocationUpdates(LocationCallback locationCallback, Looper looper);

    void removeLocationUpdates(LocationCallback locationCallback);
}
