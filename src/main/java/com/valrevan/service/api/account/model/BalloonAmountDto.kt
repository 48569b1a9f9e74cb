/*
 * Gson maps due_date, amount, currency and cr_dr_code onto nullable fields, keeping dueDate as the
 * raw JSON string rather than a parsed date.
 */
package com.valrevan.service.api.account.model

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class BalloonAmountDto(
        @SerializedName("due_date")
        val dueDate: String? = null,
        @SerializedName("amount")
        val amount: BigDecimal? = null,
        @SerializedName("currency")
        val currency: String? = null,
        @SerializedName("cr_dr_code")
        val crDrCode: String? = null
)
