/*
 * Carries the six strings a card provisioning request sends, written by Gson under the listed JSON
 * keys and declared non-null in Kotlin.
 */
package com.valrevan.service.api.card.model

import com.google.gson.annotations.SerializedName

data class CardProvisioningInputDto(
    @SerializedName("accountId") val cardId: String,
    @SerializedName("cardScheme") val cardScheme: String,
    @SerializedName("deviceId") val deviceId: String,
    @SerializedName("walletId") val walletId: String,
    @SerializedName("tokenRequestorId") val tokenRequestorId: String,
    @SerializedName("mobileApplicationId") val mobileApplicationId: String
)
