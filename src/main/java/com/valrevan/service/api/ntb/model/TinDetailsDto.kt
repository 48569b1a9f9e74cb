/*
 * Holds one entry of TfnDetailsDto.tinDetails, and each field is nullable with a null default.
 */
package com.valrevan.service.api.ntb.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * countryCode maps to issue_location and notProvidedReason to tin_not_provided_code.
 */
data class TinDetailsDto(
    @SerializedName("issue_location")
    val countryCode: String? = null,

    @SerializedName("tin_provided")
    val provided: Boolean? = null,

    @SerializedName("tin")
    val tin: String? = null,

    @SerializedName("tin_not_provided_code")
    val notProvidedReason: String? = null
) : Serializable
