/*
 * Receives an Android Location fix through one callback method.
 */
package com.telrofen.welcome_sdk.ui.geolocation.helpers;

import android.location.Location;

public interface LocationCallback {
    void onLocationResult(Location location);
}
