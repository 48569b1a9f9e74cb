/*
 * Describes one asset class: a name and display label, a BigDecimal amount and a Float percentage
 * share; every field is nullable and defaults to null.
 */
package com.valrevan.service.api.wealth.model.assetallocation

import com.google.gson.annotations.SerializedName
import com.valrevan.service.api.Dto
import java.math.BigDecimal

data class AssetClassDto(
    @SerializedName("assetClass")
    val assetClass: String? = null,
    @SerializedName("allocationValue")
    val allocationValue: BigDecimal? = null,
    @SerializedName("allocationPercentage")
    val allocationPercentage: Float? = null,
    @SerializedName("assetClassDisplay")
    val assetClassDisplay: String? = null
) : Dto()
