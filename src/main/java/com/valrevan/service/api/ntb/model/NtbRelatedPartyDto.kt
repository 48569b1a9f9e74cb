/*
 * Holds one related party's identity, contact, compliance, tax and card details as Gson reads them
 * from snake_case JSON keys. Because it implements Serializable, an instance can be written with
 * Java serialization, which also requires the nested DTO types to be serializable.
 */
package com.valrevan.service.api.ntb.model

import com.google.gson.annotations.SerializedName
import com.valrevan.service.api.offset.model.OffsetCardDetailsDto
import java.io.Serializable

/**
 * Every property is nullable and defaults to null, so a JSON key that is absent or null leaves
 * that property null. Some Kotlin names differ from their keys: date_of_birth maps to dob and
 * invite_token to inviteCode, so search by the JSON key rather than the property name.
 */
data class NtbRelatedPartyDto(
        @SerializedName("joint_type")
        val jointType: String? = null,
        @SerializedName("id")
        val id: String? = null,
        @SerializedName("id_type")
        val idType: String? = null,
        @SerializedName("first_name")
        val firstName: String? = null,
        @SerializedName("middle_name")
        val middleName: String? = null,
        @SerializedName("last_name")
        val lastName: String? = null,
        @SerializedName("date_of_birth")
        val dob: String? = null,
        @SerializedName("email_address")
        val email: String? = null,
        @SerializedName("mobile")
        val mobile: String? = null,
        @SerializedName("name")
        val name: String? = null,
        @SerializedName("aml_details")
        val aml: AmlDetailsDto? = null,
        @SerializedName("employment_details")
        val employment: EmploymentDetailsDto? = null,
        @SerializedName("other_tax_resident")
        val otherTaxResident: Boolean? = null,
        @SerializedName("tfn_details")
        val tfnDetails: TfnDetailsDto? = null,
        @SerializedName("card_details")
        val cardDetails: OffsetCardDetailsDto? = null,
        @SerializedName("ev_status")
        val evStatus: String? = null,
        @SerializedName("ecdd_status")
        val ecddStatus: String? = null,
        @SerializedName("invite_token")
        val inviteCode: String? = null
) : Serializable
