/*
 * Holds one price as a BigDecimal, defaulting to zero, with AutoRandomize bounds 20 to 50.
 */
package com.valrevan.service.api.wealth.model

import com.google.gson.annotations.SerializedName
import com.valrevan.service.api.mock.randomise.AutoRandomize
import java.math.BigDecimal

class PriceDto {

    @SerializedName("price")
    @AutoRandomize(from = 20f, to = 50f)
    var price: BigDecimal = BigDecimal.ZERO
}
