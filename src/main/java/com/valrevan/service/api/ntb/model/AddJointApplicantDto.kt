/*
 * Serializable Gson model of a joint applicant's name, birth date, contact details and joint_mac
 * value, where every property is nullable and defaults to null.
 */
package com.valrevan.service.api.ntb.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Gson fills these properties from the snake_case keys, and the date of birth stays an unparsed
 * string.
 */
data class AddJointApplicantDto(
    @SerializedName("first_name")
    val firstName: String? = null,

    @SerializedName("last_name")
    val lastName: String? = null,

    @SerializedName("date_of_birth")
    val dob: String? = null,

    @SerializedName("email_address")
    val email: String? = null,

    @SerializedName("mobile")
    val mobile: String? = null,

    @SerializedName("joint_mac")
    val jointMac: String? = null
) : Serializable {
    /**
     * These compile-time string constants can be reached without an instance, as
     * AddJointApplicantDto.JOINT_TYPE_*.
     */
    companion object {
        const val JOINT_TYPE_INVITE_EXISTING = "invite_existing"
        const val JOINT_TYPE_INVITE_NEW = "invite_new"
        const val JOINT_TYPE_SKIP = "skip_invite"
    }
}
