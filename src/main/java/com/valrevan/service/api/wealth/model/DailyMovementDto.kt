/*
 * Carries a daily movement as a percentage and an amount, both BigDecimal and null when absent
 * from the JSON.
 */
package com.valrevan.service.api.wealth.model

import com.google.gson.annotations.SerializedName
import com.valrevan.service.api.Dto
import java.math.BigDecimal

class DailyMovementDto : Dto() {
    @SerializedName("dailyMovementPercent")
    var dailyMovementPercent: BigDecimal? = null

    @SerializedName("dailyMovementAmount")
    var dailyMovementAmount: BigDecimal? = null
}
