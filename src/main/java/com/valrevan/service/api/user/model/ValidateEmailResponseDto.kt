/*
 * Maps a JSON result in which valid stays null, not false, when its key is absent.
 */
package com.valrevan.service.api.user.model

import com.google.gson.annotations.SerializedName

data class ValidateEmailResponseDto(
    @SerializedName("valid")
    val valid: Boolean?,

    @SerializedName("message")
    val message: String? = null
)
