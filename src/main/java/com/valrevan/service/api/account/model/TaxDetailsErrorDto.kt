/*
 * Gson model for one error entry, holding a nullable id and code.
 */
package com.valrevan.service.api.account.model

import com.google.gson.annotations.SerializedName

data class TaxDetailsErrorDto(
    @SerializedName("id") val id: String?,
    @SerializedName("code") val code: String?
)
