/*
 * Holds date of birth, email and last name, which Gson writes under the same JSON keys.
 */
package com.valrevan.service.api.authentication.model

import com.google.gson.annotations.SerializedName

data class RecoverMacDto(
    @SerializedName("dateOfBirth")
    val dateOfBirth: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("lastName")
    val lastName: String
)
