/*
 * Pairs a required application ID with an optional applicant ID.
 */
package com.valrevan.service.api.ntb.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class NtbLinkedApplicationDto(
    @SerializedName("application_id")
    val applicationId: String,
    @SerializedName("applicant_id")
    val applicantTempID: String?
) : Serializable
