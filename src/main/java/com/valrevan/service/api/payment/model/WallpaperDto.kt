/*
 * Serializable wallpaper choice: JSON "selection" maps to type, and "weatherParameters" and
 * "customParameters" map to optional detail objects; all fields default to null.
 */
package com.valrevan.service.api.payment.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class WallpaperDto(
        @SerializedName("selection")
        val type: String? = null,
        @SerializedName("weatherParameters")
        val weatherExtraParams: WeatherWallpaperDetails? = null,
        @SerializedName("customParameters")
        val customExtraParam: CustomWallpaperDetails? = null
) : Serializable
