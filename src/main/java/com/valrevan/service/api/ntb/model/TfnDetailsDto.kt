/*
 * Holds tax details under snake_case JSON keys, with a nested list of TinDetailsDto entries. Every
 * field is nullable and defaults to null, so absent keys stay null.
 */
package com.valrevan.service.api.ntb.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Some property names differ from their keys. For example, tfn reads tax_file_number and exemption
 * reads tax_exemption_code.
 */
data class TfnDetailsDto(
    @SerializedName("tax_file_number")
    val tfn: String? = null,

    @SerializedName("tax_exemption_code")
    val exemption: String? = null,

    @SerializedName("reuse_existing_tfn")
    val reuseExistingTfn: Boolean? = null,

    @SerializedName("skip_tax_details")
    val skipTaxDetails: Boolean? = null,

    @SerializedName("tin_details")
    val tinDetails: List<TinDetailsDto>? = null,

    @SerializedName("tin_not_required")
    val tinNotRequired: Boolean? = null,

    @SerializedName("tax_status")
    val taxStatus: String? = null,

    @SerializedName("apply_abn")
    val applyAbn: Boolean? = null
) : Serializable
