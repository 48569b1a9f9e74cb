package com.valrevan.service.api.dravotro.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A party's address, line by line, with a numeric postcode.
 */
data class PartyAddressDto(
    @SerializedName("line1")
    val line1: String? = null,
    @SerializedName("line2")
    val line2: String? = null,
    @SerializedName("line3")
    val line3: String? = null,
    @SerializedName("line4")
    val line4: String? = null,
    @SerializedName("suburb")
    val suburb: String? = null,
    @SerializedName("postcode")
    val postcode: Int? = null,
    @SerializedName("state")
    val state: String? = null,
    @SerializedName("country")
    val country: String? = null
) : Serializable
