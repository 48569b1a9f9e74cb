/*
 * Describes one applicant on a joint account, with name parts, an email address and status fields.
 */
package com.valrevan.service.api.account.model

import com.google.gson.annotations.SerializedName

/**
 * No parameter has a default, so Kotlin callers must pass all nine, and id has no SerializedName,
 * so it matches the JSON key id.
 */
class JointApplicantDto(
    val id: String?,
    @SerializedName("joint_type")
    val jointType: String?,
    @SerializedName("pending_status")
    val pendingStatus: String?,
    @SerializedName("applicant_status")
    val applicantStatus: String?,
    @SerializedName("first_name")
    val firstName: String?,
    @SerializedName("middle_name")
    val middleName: String?,
    @SerializedName("last_name")
    val lastName: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("email_address")
    val emailAddress: String?
)
