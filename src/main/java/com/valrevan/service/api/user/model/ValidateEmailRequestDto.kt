/*
 * Holds one required email address, written to JSON under the key "email".
 */
package com.valrevan.service.api.user.model

import com.google.gson.annotations.SerializedName

data class ValidateEmailRequestDto(
    @SerializedName("email")
    val email: String
)
