/*
 * Gson model of an authorization-code reply; every field is nullable with a null default, and it
 * extends NtbAuthorizationDto.
 */
package com.valrevan.service.api.ntb.model

import com.google.gson.annotations.SerializedName

open class NtbAuthCodeResponseDto(
    @SerializedName("status")
    val status: Long? = null,
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("auth_code")
    val authCode: String? = null
) : NtbAuthorizationDto()
