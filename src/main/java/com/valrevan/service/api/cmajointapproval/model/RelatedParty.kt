/*
 * A related party's name and TFN details, shaped like the primary applicant.
 */
package com.valrevan.service.api.cmajointapproval.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RelatedParty(
    val name: String?,
    @field:SerializedName("tfn_details") val tfnDetails: TfnDetails?
) : Serializable
