/*
 * Serializable card id and new PIN, both defaulting to null; cardId maps to the JSON key
 * accountId.
 */
package com.valrevan.service.api.card.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class MfaCardSetPinDetailsDto(
    @SerializedName("accountId") val cardId: String? = null,
    @SerializedName("newPin") val newPin: String? = null
):Serializable
