/*
 * Unwraps a JSON envelope whose data field holds the password-recovery result.
 */
package com.valrevan.service.api.authentication.model

import com.google.gson.annotations.SerializedName

data class RecoverPasswordResultWrapperDto(
    @SerializedName("data") val data: RecoverPasswordResultDto
)
