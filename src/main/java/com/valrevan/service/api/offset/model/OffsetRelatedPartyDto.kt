/*
 * Related party record shaped like the primary applicant, plus a joint_type field, mapped with
 * Gson and Serializable.
 */
package com.valrevan.service.api.offset.model

import com.google.gson.annotations.SerializedName
import com.valrevan.service.api.ntb.model.AmlDetailsDto

import java.io.Serializable

/**
 * isEConsent defaults to true and jointType to "invite_existing", both non-null; the remaining
 * fields are nullable and default to null.
 */
data class OffsetRelatedPartyDto(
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
    @SerializedName("joint_type")
    val jointType: String = "invite_existing",
    @SerializedName("card_details")
    val cardDetails: OffsetCardDetailsDto? = null
) : Serializable
