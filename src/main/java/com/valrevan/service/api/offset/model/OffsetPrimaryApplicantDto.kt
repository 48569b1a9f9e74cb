/*
 * Primary applicant record for Gson and Java serialization, carrying identity, name, AML and card
 * details.
 */
package com.valrevan.service.api.offset.model

import com.google.gson.annotations.SerializedName
import com.valrevan.service.api.ntb.model.AmlDetailsDto

import java.io.Serializable

/**
 * isEConsent is the only non-null field and defaults to true; every other field is nullable with a
 * null default.
 */
data class OffsetPrimaryApplicantDto(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("id_type")
    val idType: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("first_name")
    val firstName: String? = null,
    @SerializedName("last_name")
    val lastName: String? = null,
    @SerializedName("aml_details")
    val aml: AmlDetailsDto? = null,
    @SerializedName("e_consent_ind")
    val isEConsent: Boolean = true,
    @SerializedName("card_details")
    val cardDetails: OffsetCardDetailsDto? = null
) : Serializable
