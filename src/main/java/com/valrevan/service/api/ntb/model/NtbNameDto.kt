/*
 * Person name in which first and last names are required and the middle name defaults to null.
 */
package com.valrevan.service.api.ntb.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class NtbNameDto(
    @SerializedName("first_name")
    val firstName: String,
    @SerializedName("middle_name")
    val middleName: String? = null,
    @SerializedName("last_name")
    val lastName: String
) : Serializable
