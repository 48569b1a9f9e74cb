/*
 * Gson-mapped error entry: a message plus nested classification details, each null when the JSON
 * omits it.
 */
package com.valrevan.service.api.termdeposit.model

import com.google.gson.annotations.SerializedName

data class TermDepositMaturityInstructionErrorDto (

    @SerializedName("message") val message : String?                      = null,
    @SerializedName("extensions") val extensions : TermDepositMaturityInstructionExtensionsDto? = null
)
