/*
 * Wraps the "gift_card_details" JSON array; the list stays null when that key is absent.
 */
package com.valrevan.service.api.marketplace.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class GiftCardDetailsDtoWrapper(
        @SerializedName("gift_card_details")
        var giftCardDetails: ArrayList<GiftCardDetailsDto>? = null
): Serializable
