package com.valrevan.service.api.ntb.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The NTB party readiness DTO which encapsulates
 * the readiness flags of a party
 */
data class NtbPartyReadinessDto(
    @SerializedName("is_existing_party")
    val isExistingParty: Boolean?,
    @SerializedName("aml_flag")
    val amlFlag: Boolean?,
    @SerializedName("tfn_provided")
    val tfnProvided: Boolean?,
    @SerializedName("occupation_provided")
    val occupationProvided: Boolean?,
    @SerializedName("valid_fatca_crs_status")
    val validCrsStatus: Boolean?
) : Serializable
