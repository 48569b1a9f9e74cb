package com.telrofen.welcome_sdk.ui.geolocation

import com.telrofen.welcome_sdk.IncodeWelcome

/**
 * What [GeolocationManager] publishes on IncodeWelcome's on-device geolocation bus: the state of the
 * search and, once a location is found, its coordinates, its address parts and the name shown for it.
 */
class OnDeviceGeolocationResult @JvmOverloads constructor(
    val state: FetchingState,
    val addressFields: IncodeWelcome.AddressFields? = null,
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    val thoroughfare: String? = null,
    val subThoroughfare: String? = null,
    val locality: String? = null,
    val subLocality: String? = null,
    val adminArea: String? = null,
    val subAdminArea: String? = null,
    val postalCode: String? = null,
    val countryCode: String? = null,
    val countryName: String? = null,
    val locationName: String? = null,
) {
    enum class FetchingState {
        WAITING,
        RESULT,
        UNAVAILABLE,
        NO_NETWORK,
    }
}
