/*
 * Gson-mapped TFN details: a tax file number, an exemption code, or a flag to reuse an existing
 * TFN, each nullable and defaulting to null.
 */
package com.valrevan.service.api.offers.model

import com.google.gson.annotations.SerializedName

data class TfnDetailsDto(
    @SerializedName("tax_file_number")
    val taxFileNumber: String? = null,
    @SerializedName("tax_exemption_code")
    val taxExemptionCode: String? = null,

    @SerializedName("reuse_existing_tfn")
    val reuseExistingTfn: Boolean? = null
) {
    companion object {
        const val EXEMPTION_CODE_SOCIAL_SECURITY_OR_VET_PENSION = "444444441"
        const val EXEMPTION_CODE_OTHER = "444444442"
    }
}
