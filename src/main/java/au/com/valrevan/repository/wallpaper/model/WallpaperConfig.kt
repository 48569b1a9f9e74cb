/*
 * Gson maps the JSON key feature onto canCustomise, and the key wallpapers onto the list.
 */
package au.com.valrevan.repository.wallpaper.model

import com.google.gson.annotations.SerializedName

data class WallpaperConfig(
    @SerializedName("feature")
    val canCustomise: Boolean,
    @SerializedName("wallpapers")
    val wallpapers: List<WallpaperItemConfig>
)
