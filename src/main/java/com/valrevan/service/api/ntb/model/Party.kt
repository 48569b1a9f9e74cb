/*
 * Gson maps request_id, mac and party_id to these nullable strings, each defaulting to null when
 * absent.
 */
package com.valrevan.service.api.ntb.model

import com.google.gson.annotations.SerializedName

data class Party(
        @SerializedName(value = "request_id") val requestId: String? = null,
        @SerializedName(value = "mac") val mac: String? = null,
        @SerializedName(value = "party_id") val partyId: String? = null
)
