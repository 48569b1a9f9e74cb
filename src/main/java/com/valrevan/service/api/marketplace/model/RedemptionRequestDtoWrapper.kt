/*
 * Pairs a CashbackAccountDto with a RedemptionRequestDto, so Gson nests them under cashbackAccount
 * and product in one JSON object.
 */
package com.valrevan.service.api.marketplace.model

import com.google.gson.annotations.SerializedName

class RedemptionRequestDtoWrapper {

    @SerializedName("cashbackAccount")
    var cashbackAccount: CashbackAccountDto? = null

    @SerializedName("product")
    var product: RedemptionRequestDto? = null
}
