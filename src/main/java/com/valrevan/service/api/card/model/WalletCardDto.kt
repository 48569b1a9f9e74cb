/*
 * Groups the tokens held under one account id; either property is null when the JSON lacks it.
 */
package com.valrevan.service.api.card.model

import com.google.gson.annotations.SerializedName

data class WalletCardDto (
    @SerializedName("accountId")
    var accountId: String? = null,

    @SerializedName("tokens")
    var tokens: List<CardTokenDto>? = null
)
