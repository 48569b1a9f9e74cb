/*
 * Holds a party's personal details, nested under personal_info in NtbPartyDto. Name, date of birth
 * and email are required, while the other name and mobile default to null.
 */
package com.valrevan.service.api.ntb.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class NtbPersonalInfoDto(
    @SerializedName("name")
    val ntbNameDto: NtbNameDto,
    @SerializedName("other_name")
    val ntbOtherNameDto: NtbNameDto? = null,
    @SerializedName("date_of_birth")
    val dateOfBirth: String,
    @SerializedName("email_address")
    val emailAddress: String,
    @SerializedName("mobile")
    val mobile: String? = null
) : Serializable
