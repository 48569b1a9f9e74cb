package com.valrevan.service.api.dravotro.model

import com.google.gson.annotations.SerializedName

/**
 * Party model
 */
data class Party(
    @SerializedName("requestId")
    val requestId: String? = null,
    
    @SerializedName("mac")
    val mac: String? = null,
    
    @SerializedName("partyId")
    val partyId: String? = null
)
