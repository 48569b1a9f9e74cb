/*
 * Item section of a marketplace transaction, which Gson maps from camelCase keys equal to the
 * property names. Every field is an optional String.
 */
package com.valrevan.service.api.marketplace.model

import com.google.gson.annotations.SerializedName

class ItemDto {
    @SerializedName("programId")
    var programId: String? = null
    @SerializedName("thumbnailUrl")
    var thumbnailUrl: String? = null
    @SerializedName("rewardType")
    var rewardType: String? = null
    @SerializedName("productCode")
    var productCode: String? = null
    @SerializedName("sku")
    var sku: String? = null
    @SerializedName("redemptionCode")
    var redemptionCode: String? = null
}
