/*
 * Balance whose fields Gson fills by key; crDrCode has no default, so building one in code must
 * pass it.
 */
package com.valrevan.service.api.account.model

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class BalanceDto(
    @SerializedName("amount")
    var amount:BigDecimal = BigDecimal.ZERO,

    @SerializedName("cr_dr_code")
    var crDrCode:String,

    @SerializedName("currency")
    var currency:String = "AUD"
)
