/*
 * Holds the primary applicant's id, pending status, name parts, a separate name field and email
 * address. Every field is nullable and Gson fills each one from a snake_case key.
 */
package com.valrevan.service.api.account.model

import com.google.gson.annotations.SerializedName

class PrimaryApplicantDto (
    val id: String?,
    @SerializedName("pending_status")
    val pendingStatus: String?,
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
