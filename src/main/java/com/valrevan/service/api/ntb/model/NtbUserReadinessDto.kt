/*
 * Gson reads four nullable flags from snake_case keys; missing keys leave null, and Serializable
 * lets instances pass through Java serialization.
 */
package com.valrevan.service.api.ntb.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The property validCrsStatus is read from the key valid_fatca_crs_status.
 */
data class NtbUserReadinessDto(
        @SerializedName(value = "aml_flag") val amlFlag: Boolean?,
        @SerializedName(value ="tfn_provided") val tfnProvided: Boolean?,
        @SerializedName(value = "occupation_provided") val occupationProvided: Boolean?,
        @SerializedName(value = "valid_fatca_crs_status") val validCrsStatus: Boolean?
) : Serializable
