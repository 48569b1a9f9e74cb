/*
 * A circular geofence read from JSON by Gson: identifier, display name, centre, radius in meters
 * and optional dwell seconds.
 */
package au.com.valrevan.repository.trip.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.math.BigDecimal

/**
 * Coordinates are BigDecimal to keep the JSON decimals exact; they and the radius default to zero,
 * and dwellTimeSeconds defaults to null.
 */
data class GeofenceTrigger(

        @SerializedName("name")
        val displayName: String,

        @SerializedName("identifier")
        val identifier: String,

        @SerializedName("latitude")
        val latitude: BigDecimal = BigDecimal.ZERO,

        @SerializedName("longitude")
        val longitude: BigDecimal = BigDecimal.ZERO,

        @SerializedName("radius")
        val radiusInMeters: Double = 0.0,

        @SerializedName("dwell_duration_seconds")
        val dwellTimeSeconds: Int? = null

) : Serializable
