package com.telrofen.welcome_sdk.commons.utils

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

/** Whether the device has Google Play services, which the Google location fetcher needs. */
object GoogleUtils {

    @JvmStatic
    fun isGoogleServicesAvailable(context: Context): Boolean =
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
}
