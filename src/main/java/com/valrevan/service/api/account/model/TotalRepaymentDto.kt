/*
 * Gson-mapped nullable fields for a due date, amount, currency and cr_dr_code; amount is a
 * BigDecimal, so decimal values are not held as floating point.
 */
package com.valrevan.service.api.account.model

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class TotalRepaymentDto(
        @SerializedName("due_date")
        val dueDate: String? = null,
        @SerializedName("amount")
        val amount: BigDecimal? = null,
        @SerializedName("currency")
        val currency: String? = null,
        @SerializedName("cr_dr_code")
        val crDrCode: String? = null)
