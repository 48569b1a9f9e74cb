/*
 * Serializable card id and card number, both defaulting to null; the cardId property reads and
 * writes the JSON key accountId.
 */
package com.valrevan.service.api.card.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class MfaCardActivateDetailsDto(
    @SerializedName("accountId") val cardId: String? = null,
    @SerializedName("cardNumber") val cardNumber: String? = null
):Serializable
