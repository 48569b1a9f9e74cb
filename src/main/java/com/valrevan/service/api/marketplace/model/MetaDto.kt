/*
 * Redemption and purchase savings totals as nullable Doubles, left null when the response omits
 * them.
 */
package com.valrevan.service.api.marketplace.model

import com.google.gson.annotations.SerializedName

class MetaDto {
    @SerializedName("totalRedemptionSavings")
    var totalRedemptionSavings: Double? = null
    @SerializedName("totalPurchaseSavings")
    var totalPurchaseSavings: Double? = null
}
