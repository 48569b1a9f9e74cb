/*
 * Enumerates collateral kinds, mapping the JSON value "vehicle" to VEHICLE.
 */
package com.valrevan.service.api.account.model

import com.google.gson.annotations.SerializedName

enum class CollateralType {
    @SerializedName("vehicle")
    VEHICLE
}
