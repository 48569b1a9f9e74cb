/*
 * Holds an applicant's first and last name, which Gson maps to snake_case keys.
 */
package com.valrevan.service.api.ntb.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class VerifyApplicationDto(
        @SerializedName("first_name")
        val firstName: String,
        @SerializedName("last_name")
        val lastName: String
) : Serializable
