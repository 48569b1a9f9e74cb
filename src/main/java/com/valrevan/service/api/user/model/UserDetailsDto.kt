/*
 * Holds the user details that Gson reads from the "userDetailsByMac" key.
 */
package com.valrevan.service.api.user.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class UserDetailsDto(
    @SerializedName("userDetailsByMac") var userDetailsByMac: UserDetails? = null
) : Serializable
