/*
 * Classification and detail text attached to an error entry; either is null when the JSON lacks
 * it.
 */
package com.valrevan.service.api.termdeposit.model

import com.google.gson.annotations.SerializedName

data class TermDepositMaturityInstructionExtensionsDto (

    @SerializedName("classification") val classification : String? = null,
    @SerializedName("detail") val detail : String? = null
)
