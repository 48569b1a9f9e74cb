package com.telrofen.welcome_sdk.ui.geolocation

/**
 * Holds the given view and returns it when it is requested.
 */
class GeolocationPresenterModule(val mView: GeolocationContract.View) {

    fun provideGeolocationView(): GeolocationContract.View = mView
}
