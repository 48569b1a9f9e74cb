/*
 * Deletion result with nullable application and applicant ids and a non-null is_deleted flag, all
 * mapped from snake_case keys.
 */
package com.valrevan.service.api.ntb.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class DeleteApplicantDto(
    @SerializedName("application_id")
    val applicationId: String?,

    @SerializedName("applicant_id")
    val applicantId: String?,

    @SerializedName("is_deleted")
    val isDeleted: Boolean,
) : Serializable
