/*
 * Gson maps the JSON keys amount, currency, cr_dr_code and amount_type onto nullable fields, so
 * any absent key leaves null.
 */
package com.valrevan.service.api.account.model

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class AmountDto(
    @SerializedName("amount")
    val amount: BigDecimal? = null,
    @SerializedName("currency")
    val currency: String? = null,
    @SerializedName("cr_dr_code")
    val crDrCode: String? = null,
    @SerializedName("amount_type")
    val amountType: String? = null
)
