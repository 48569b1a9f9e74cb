/*
 * Gson-mapped, Serializable record of one related party in an application response, holding
 * identity, joint type, name, date of birth and TfnDetailsDto; all fields are nullable.
 */
package com.valrevan.service.api.termdeposit.model

import com.google.gson.annotations.SerializedName
import com.valrevan.service.api.ntb.model.TfnDetailsDto
import java.io.Serializable

/**
 * JSON key date_of_birth maps to dob and stays a raw string, with no date parsing here.
 */
data class TDJointApplicantDto(

    @SerializedName("id")
    val id: String? = null,

    @SerializedName("id_type")
    val idType: String? = null,

    @SerializedName("joint_type")
    val jointType: String? = null,

    @SerializedName("first_name")
    val firstName: String? = null,

    @SerializedName("last_name")
    val lastName: String? = null,

    @SerializedName("date_of_birth")
    val dob: String? = null,

    @SerializedName("tfn_details")
    val tfnDetails: TfnDetailsDto? = null
) : Serializable
