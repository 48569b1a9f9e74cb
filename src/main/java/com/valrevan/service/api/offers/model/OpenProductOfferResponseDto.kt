/*
 * Response to an open-offer request as Gson reads it. Every field is nullable with a null default,
 * so any key missing from the JSON stays null, and time_to_live is read into expiryInDays.
 */
package com.valrevan.service.api.offers.model

import com.google.gson.annotations.SerializedName

data class OpenProductOfferResponseDto(
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("account_number")
    val accountNumber: String? = null,
    @SerializedName("resource_id")
    val resourceId: String? = null,
    @SerializedName("channel_id")
    val channelId: String? = null,
    @SerializedName("bsb")
    val bsb: String? = null,
    @SerializedName("time_to_live")
    val expiryInDays: Int? = null
) {
    /**
     * Known status values. Because status is a plain String, a value outside these four is still
     * kept and simply matches none of them.
     */
    companion object {
        const val STATUS_ACTIVE: String = "active"
        const val STATUS_PENDING: String = "pending"
        const val STATUS_PENDING_APPROVAL: String = "pending_approval"
        const val STATUS_PENDING_PEGA: String = "pending_pega"
    }
}
