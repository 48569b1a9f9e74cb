/*
 * Describes a wallpaper by an image name and a type string, and lists the accepted values of each
 * as constants. ImageName and Type are Android StringDef annotations that are kept only in source.
 * Where they annotate a parameter or field, lint can flag values outside the listed constants.
 * They put no limit on the plain String properties of this class at runtime. Implementing
 * Serializable lets instances be written with Java serialization.
 */
package au.com.valrevan.repository.wallpaper.model

import androidx.annotation.StringDef
import java.io.Serializable

data class Wallpaper(
    val imgName: String,
    val type: String
) : Serializable {
    companion object {
        const val IMAGE_LEGACY_SURFER = "bg_app"
        const val IMAGE_VECTOR = "bg_vector"
        const val IMAGE_SEASON_AUTUMN = "bg_wallpaper_autumn"
        const val IMAGE_SEASON_SPRING = "bg_wallpaper_spring"
        const val IMAGE_SEASON_SUMMER = "bg_wallpaper_summer"
        const val IMAGE_SEASON_WINTER = "bg_wallpaper_winter"
        const val IMAGE_WEATHER_OVERCAST = "bg_wallpaper_overcast"
        const val IMAGE_WEATHER_RAINY = "bg_wallpaper_rainy"
        const val IMAGE_WEATHER_SUNNY = "bg_wallpaper_sunny"
        const val IMAGE_WEATHER_THUNDERSTORM = "bg_wallpaper_thunderstorm"
        const val IMAGE_TIME_OF_DAY_MORNING = "bg_wallpaper_morning"
        const val IMAGE_TIME_OF_DAY_AFTERNOON = "bg_wallpaper_afternoon"
        const val IMAGE_TIME_OF_DAY_EVENING = "bg_wallpaper_evening"
        const val IMAGE_TIME_OF_DAY_NIGHT = "bg_wallpaper_night"
        const val IMAGE_SLATE_GREY = "bg_slate_grey"

        /**
         * Type values do not share one style: TYPE_SEASON is plural and TYPE_TIME_OF_DAY is camel
         * case. Compare against these constants rather than writing the strings by hand.
         */
        const val TYPE_TRAVEL = "travel"
        const val TYPE_WEATHER = "weather"
        const val TYPE_SEASON = "seasons"
        const val TYPE_FESTIVAL = "festival"
        const val TYPE_TIME_OF_DAY = "timeOfDay"
        const val TYPE_LEGACY_SURFER = "legacy_surfer"
        const val TYPE_CUSTOM = "custom"
        const val TYPE_SLATE_GREY = "slate_grey"

        /**
         * SOURCE retention means the annotation is dropped when the code compiles, so only lint
         * checks it.
         */
        @Retention(AnnotationRetention.SOURCE)
        @StringDef(
            IMAGE_LEGACY_SURFER,
            IMAGE_VECTOR,
            IMAGE_SEASON_AUTUMN,
            IMAGE_SEASON_SPRING,
            IMAGE_SEASON_SUMMER,
            IMAGE_SEASON_WINTER,
            IMAGE_WEATHER_OVERCAST,
            IMAGE_WEATHER_RAINY,
            IMAGE_WEATHER_SUNNY,
            IMAGE_WEATHER_THUNDERSTORM,
            IMAGE_TIME_OF_DAY_MORNING,
            IMAGE_TIME_OF_DAY_AFTERNOON,
            IMAGE_TIME_OF_DAY_EVENING,
            IMAGE_TIME_OF_DAY_NIGHT,
            IMAGE_SLATE_GREY
        )
        annotation class ImageName

        @Retention(AnnotationRetention.SOURCE)
        @StringDef(
            TYPE_TRAVEL,
            TYPE_WEATHER,
            TYPE_SEASON,
            TYPE_FESTIVAL,
            TYPE_TIME_OF_DAY,
            TYPE_LEGACY_SURFER,
            TYPE_CUSTOM,
            TYPE_SLATE_GREY
        )
        /**
         * Image and type constants are not paired one to one. IMAGE_VECTOR has no matching type,
         * and TYPE_TRAVEL, TYPE_FESTIVAL and TYPE_CUSTOM have no matching image constant.
         */
        annotation class Type
    }
}
