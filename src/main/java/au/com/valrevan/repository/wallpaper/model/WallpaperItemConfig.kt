/*
 * Holds one configured wallpaper entry read by Gson: its type, and a refresh interval in seconds
 * from refresh_rate_seconds. Both are null when their key is absent.
 */
package au.com.valrevan.repository.wallpaper.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class WallpaperItemConfig(
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("refresh_rate_seconds")
    val refreshRateSeconds: Int? = null
) : Serializable
