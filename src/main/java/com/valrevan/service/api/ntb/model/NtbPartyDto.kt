/*
 * Holds one party's data for the NTB API as JSON. Gson maps each property to the snake_case key in
 * its SerializedName annotation, and the class is marked Serializable.
 */
package com.valrevan.service.api.ntb.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only personal info is required. The residential address reuses the mailing address type, and
 * every other property defaults to null.
 */
data class NtbPartyDto(
    @SerializedName("is_joint")
    val isJoint: Boolean? = null,
    @SerializedName("personal_info")
    val ntbPersonalInfoDto: NtbPersonalInfoDto,
    @SerializedName("residential")
    val ntbResidentialDto: NtbMailingDto? = null,
    @SerializedName("mailing")
    val ntbMailingDto: NtbMailingDto? = null,
    @SerializedName("id_docs")
    val ntbIdDocsDto: NtbIdDocsDto? = null,
    @SerializedName("product_details")
    val ntbProductDetailsDto: NtbProductDetailsDto? = null,
    @SerializedName("password")
    val password: String? = null,
    @SerializedName("username")
    val username: String? = null,
    @SerializedName("application")
    val linkedApplicationDto: NtbLinkedApplicationDto? = null,
    @SerializedName("request_id")
    val requestID: String? = null,
    @SerializedName("install_id")
    val installID: String? = null,
    @SerializedName("device_type")
    val deviceType: String? = null
) : Serializable
