/*
 * Holds one asset holding as Gson reads it from JSON. SerializedName binds each key to a nullable
 * field, which stays null when its key is absent. The instrument field nests an InstrumentDto, and
 * three numeric fields carry AutoRandomize bounds.
 */
package com.valrevan.service.api.wealth.model

import com.google.gson.annotations.SerializedName
import com.valrevan.service.api.Dto
import com.valrevan.service.api.mock.randomise.AutoRandomize
import java.math.BigDecimal

class AssetHoldingDto : Dto() {
    @SerializedName("growth")
    var growth: BigDecimal? = null

    @SerializedName("costPerUnit")
    var costPerUnit: BigDecimal? = null

    @SerializedName("dailyMovementPercent")
    @AutoRandomize(from = -20f, to = 33f)
    var dailyMovementPercent: BigDecimal? = null

    @SerializedName("units")
    var units: BigDecimal? = null

    @SerializedName("dailyMovementAmount")
    @AutoRandomize(from = -100f, to = 100f)
    var dailyMovementAmount: BigDecimal? = null

    @SerializedName("portfolioProportion")
    var portfolioProportion: BigDecimal? = null

    @SerializedName("amountInvested")
    var amountInvested: BigDecimal? = null

    @SerializedName("instrument")
    var instrument: InstrumentDto? = null

    @SerializedName("value")
    @AutoRandomize(operation = 3, from = 1f, to = 1.2f)
    var value: BigDecimal? = null

    @SerializedName("growthAsPercentage")
    var growthAsPercentage: BigDecimal? = null

}
