/*
 * Gives one tier bound as an amount with a currency and a crDrCode.
 */
package com.valrevan.service.api.account.model

import com.google.gson.annotations.SerializedName
import com.valrevan.service.api.Dto
import java.math.BigDecimal

/**
 * BigDecimal keeps every decimal digit of the amount exactly.
 */
class InterestTierRangeDto(
    @SerializedName("amount")
    val amount: BigDecimal? = null,
    @SerializedName("currency")
    val currency: String? = null,
    @SerializedName("cr_dr_code")
    val crDrCode: String? = null
) : Dto()
