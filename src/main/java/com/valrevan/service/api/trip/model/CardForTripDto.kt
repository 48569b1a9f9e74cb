/*
 * Entry in a trip's "card_accounts" list: a resource id and masked card number.
 */
package com.valrevan.service.api.trip.model

import com.google.gson.annotations.SerializedName

data class CardForTripDto(
        @SerializedName("resource_id") val resourceId: String,
        @SerializedName("masked_card_number") val maskedCardNumber: String
)
