/*
 * Gson fills this from a redemption response with the balance as text and a RecipientDto.
 */
package com.valrevan.service.api.marketplace.model

import com.google.gson.annotations.SerializedName

class RedemptionResultDto {

    @SerializedName("availableBalance")
    var availableBalance: String? = null

    /**
     * This is read from the JSON key giftCards.
     */
    @SerializedName("giftCards")
    var rewardsRecipientDto: RecipientDto? = null
}
