/*
 * Holds a user's name parts, alias and mac as Gson reads them from JSON. Each read-only property
 * stays null when its key is absent.
 */
package com.valrevan.service.api.user.model

import com.google.gson.annotations.SerializedName

data class UserInfoResponseDto(
    @SerializedName("mac")
    val mac: String? = null,

    @SerializedName("firstName")
    val firstName: String? = null,

    @SerializedName("middleName")
    val middleName: String? = null,

    @SerializedName("lastName")
    val lastName: String? = null,

    @SerializedName("alias")
    val alias: String? = null
)
