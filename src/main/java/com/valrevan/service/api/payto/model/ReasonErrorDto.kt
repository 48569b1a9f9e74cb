/*
 * Carries one optional error code that Gson reads from the "code" key.
 */
package com.valrevan.service.api.payto.model

import com.google.gson.annotations.SerializedName

data class ReasonErrorDto(
    @SerializedName("code")
    val code: String?
)
