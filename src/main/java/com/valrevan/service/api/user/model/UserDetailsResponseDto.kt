/*
 * Top-level response: data wraps the user details and errors lists any reported failures, and
 * either may be null.
 */
package com.valrevan.service.api.user.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class UserDetailsResponseDto(
    @SerializedName("data") val data: UserDetailsDto?,
    @SerializedName("errors") val errors: List<ResponseError>? = null
) : Serializable
