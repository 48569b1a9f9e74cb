/*
 * Gson-mapped user details from the mac, first_name and last_name keys, with each field null by
 * default.
 */
package com.valrevan.service.api.mfa.model

import com.google.gson.annotations.SerializedName

data class MfaActivityUserInfoDto(
    @SerializedName("mac")
    val mac: String? = null,
    @SerializedName("first_name")
    val firstName: String? = null,
    @SerializedName("last_name")
    val lastName: String? = null
)
