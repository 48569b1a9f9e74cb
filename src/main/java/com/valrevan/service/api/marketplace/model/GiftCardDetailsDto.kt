/*
 * Gift card details in which every field, including balance and expiry date, is a nullable String.
 * Callers must parse and null-check these values. Serializable allows Java serialization.
 */
package com.valrevan.service.api.marketplace.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class GiftCardDetailsDto(
        @SerializedName("order_ref_number")
        var orderRefNum: String? = null,
        @SerializedName("status")
        var status: String? = null,
        @SerializedName("balance")
        var balance: String? = null,
        @SerializedName("expiry_date")
        var expiryDate: String? = null,
        @SerializedName("balance_check_url")
        var balanceCheckUrl: String? = null
): Serializable
