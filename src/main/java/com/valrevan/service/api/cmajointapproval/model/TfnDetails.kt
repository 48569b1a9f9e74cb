/*
 * TFN data from Gson: a number, a reuse flag, or an exemption code; isTfnSupplied accepts any one
 * as present.
 */
package com.valrevan.service.api.cmajointapproval.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TfnDetails(
    @field:SerializedName("tax_file_number") val taxFileNumber: String?,
    @field:SerializedName("reuse_existing_tfn") val reuseExistingTfn: Boolean?,
    @field:SerializedName("tax_exemption_code") val taxExemptionCode: String?
) : Serializable
