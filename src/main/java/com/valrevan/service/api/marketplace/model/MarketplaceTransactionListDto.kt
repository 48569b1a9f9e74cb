/*
 * Transaction list response in which the "data" array fills marketplaceTransactionList and "meta"
 * carries the savings totals.
 */
package com.valrevan.service.api.marketplace.model

import com.google.gson.annotations.SerializedName
import com.valrevan.service.api.Dto

class MarketplaceTransactionListDto : Dto() {
    @SerializedName("meta")
    var meta: MetaDto? = null
    @SerializedName("data")
    var marketplaceTransactionList: List<MarketplaceTransactionDto>? = null
}
