/*
 * Primary applicant's name and TFN details; name maps to the JSON key "name".
 */
package com.valrevan.service.api.cmajointapproval.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PrimaryApplicant(
    val name: String?,
    @field:SerializedName("tfn_details") val tfnDetails: TfnDetails?
) : Serializable
