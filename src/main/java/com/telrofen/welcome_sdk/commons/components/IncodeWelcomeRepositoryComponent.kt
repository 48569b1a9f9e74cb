package com.telrofen.welcome_sdk.commons.components

import com.telrofen.recogkitandroid.IdCaptureKitAndroid
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.ui.geolocation.GeolocationManager
import com.telrofen.welcome_sdk.ui.geolocation.LocationFetcher

/** The SDK's repository graph, as the screens and views reach it through [com.telrofen.welcome_sdk.IncodeWelcome]. */
interface IncodeWelcomeRepositoryComponent {
    val incodeRepository: IncodeWelcomeRepository

    val geolocationManager: GeolocationManager

    /** Null where the device has no location services. */
    val iLocationFetcher: LocationFetcher?

    val idCaptureKitAndroid: IdCaptureKitAndroid
}
