/*
 * Latitude and longitude read from the lat and lng keys, held as exact BigDecimal values.
 */
package com.valrevan.service.api.transaction.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.math.BigDecimal

data class LocationDto(
    @SerializedName("lat") var latitude: BigDecimal? = NO_DATA,
    @SerializedName("lng") var longitude: BigDecimal? = NO_DATA
) : Serializable {

    /**
     * Both coordinates default to NO_DATA, which is -1, when no value is passed. JvmStatic exposes
     * it to Java as a static getter.
     */
    companion object {
        @JvmStatic
        val NO_DATA: BigDecimal = BigDecimal("-1")
    }

}
