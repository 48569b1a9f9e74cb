package com.valrevan.service.api.ntb.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * An applicant's address as the new-to-bank service takes it.
 */
data class NtbAddressDto(
    @SerializedName("line1")
    val line1: String? = null,
    @SerializedName("line2")
    val line2: String? = null,
    @SerializedName("suburb")
    val suburb: String? = null,
    @SerializedName("postcode")
    val postcode: String? = null,
    @SerializedName("state")
    val state: String? = null,
    @SerializedName("country")
    val country: String? = null
) : Serializable
