/*
 * Immutable Gson-mapped request record holding a merchant name, a currency code, a BigDecimal
 * transaction value and a timestamp string; all four are nullable and have no defaults.
 */
package com.valrevan.service.api.mfa.model.payment

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class Mfa3dsPaymentVerificationRequestDto(

    @SerializedName("merchantName")
    val merchantName: String?,

    @SerializedName("currencyCode")
    val currencyCode: String?,

    @SerializedName("transactionValue")
    val transactionValue : BigDecimal?,

    @SerializedName("dateTimeInUtc")
    val dateTimeInUtc : String?
)
