package com.valrevan.service.api.dravotro.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A party's contact details and, when verification is skipped, name and birth date.
 */
data class PersonalInfoDto(
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("mobile")
    val mobile: String? = null,
    @SerializedName("name")
    val name: NameDto? = null,
    @SerializedName("otherName")
    val otherName: NameDto? = null,
    @SerializedName("birthDate")
    val birthDate: String? = null
) : Serializable
