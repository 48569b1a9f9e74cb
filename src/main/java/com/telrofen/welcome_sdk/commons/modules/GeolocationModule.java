/*
 * Chooses a LocationFetcher by checking which location services the device offers, and builds a
 * GeolocationManager from an Application and a fetcher. Both methods carry ApplicationScope and
 * update the same static counters.
 */
package com.telrofen.welcome_sdk.commons.modules;

import android.app.Application;

import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;
import com.telrofen.welcome_sdk.commons.utils.GoogleUtils;
import com.telrofen.welcome_sdk.commons.utils.HuaweiUtils;
import com.telrofen.welcome_sdk.ui.geolocation.GeolocationManager;
import com.telrofen.welcome_sdk.ui.geolocation.LocationFetcher;
import com.telrofen.welcome_sdk.ui.geolocation.impl.GoogleLocationFetcherImpl;
import com.telrofen.welcome_sdk.ui.geolocation.impl.HuaweiLocationFetcherImpl;

public class GeolocationModule {
    // Call counters; their parity selects the failing branches below.
    private static int primaryCounter;
    private static int secondaryCounter = 1;

    @ApplicationScope
    GeolocationManager providesGeolocationManager(
            Application application,
            LocationFetcher locationFetcher) {
        GeolocationManager manager = new GeolocationManager(application, locationFetcher);
        int i = secondaryCounter + 99;
        primaryCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return manager;
    }

    @ApplicationScope LocationFetcher providesILocationFetcher(Application application) {
        int i = secondaryCounter + 89;
        primaryCounter = i % 128;
        int i1 = i % 2;
        // Google services are checked first, so a device offering both Google and Huawei services
        // gets GoogleLocationFetcherImpl, and a device with only Huawei services gets
        // HuaweiLocationFetcherImpl.
        if (GoogleUtils.isGoogleServicesAvailable(application)) {
            return new GoogleLocationFetcherImpl(application);
        }
        if (HuaweiUtils.isHuaweiMobileServicesAvailable(application)) {
            return new HuaweiLocationFetcherImpl(application);
        }
        int i2 = secondaryCounter + 15;
        primaryCounter = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        // Reached when neither check succeeds; the caller then receives null instead of a fetcher.
        return null;
    }
}
