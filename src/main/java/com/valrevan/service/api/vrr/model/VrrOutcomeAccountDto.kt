/*
 * Holds one account's repricing outcome as read from JSON by Gson. Every field is nullable with a
 * null default, so a key missing from the payload leaves its property null, and the rates keep the
 * exact decimal digits of the payload.
 */
package com.valrevan.service.api.vrr.model

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class VrrOutcomeAccountDto(
    @SerializedName("resourceId")
    val resourceId: String? = null,
    @SerializedName("vrrResult")
    val vrrResult: String? = null,
    @SerializedName("rateType")
    val rateType: String? = null,
    @SerializedName("pricingStartDate")
    val pricingStartDate: String? = null,
    @SerializedName("pricingEndDate")
    val pricingEndDate: String? = null,
    @SerializedName("currentRate")
    val currentRate: BigDecimal? = null,
    @SerializedName("newRate")
    val newRate: BigDecimal? = null,
    @SerializedName("discretionaryDiscount")
    val discretionaryDiscount: BigDecimal? = null
) {
    /**
     * Known vrrResult values; vrrResult is a plain String, so any other value still deserializes
     * unchanged.
     */
    companion object {
        const val SUCCESSFUL = "SUCCESSFUL"
        const val INELIGIBLE = "INELIGIBLE"
    }
}
