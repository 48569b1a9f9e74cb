/*
 * Optional weather wallpaper settings that Gson maps from the JSON keys "useMobileDeviceLocation",
 * "lat" and "lon"; absent keys leave fields null.
 */
package com.valrevan.service.api.payment.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.math.BigDecimal

data class WeatherWallpaperDetails(
    @SerializedName("useMobileDeviceLocation")
    val useMobileDeviceLocation: Boolean? = null,

    @SerializedName("lat")
    val latitude: BigDecimal? = null,

    @SerializedName("lon")
    val longitude: BigDecimal? = null
) : Serializable
