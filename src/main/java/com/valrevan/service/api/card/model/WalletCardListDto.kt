/*
 * Top-level wallet payload: the per-account token groups, read from the JSON key accountTokens.
 */
package com.valrevan.service.api.card.model

import com.google.gson.annotations.SerializedName

data class WalletCardListDto (
    @SerializedName("accountTokens")
    var accountTokens: List<WalletCardDto>? = null
)
