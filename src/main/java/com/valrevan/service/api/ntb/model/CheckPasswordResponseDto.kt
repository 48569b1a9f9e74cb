/*
 * Password check result: a valid flag that defaults to false, plus an optional list of NtbErrorDto
 * violations.
 */
package com.valrevan.service.api.ntb.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CheckPasswordResponseDto(
    @SerializedName("violations")
    val violations: List<NtbErrorDto>? = null,

    @SerializedName("valid")
    val valid: Boolean = false
) : Serializable
