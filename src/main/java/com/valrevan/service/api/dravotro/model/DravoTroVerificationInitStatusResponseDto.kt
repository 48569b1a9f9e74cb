/*
 * Holds the fields Gson reads from a verification-init status reply, mapping the snake_case JSON
 * keys onto Kotlin properties. The token is typed non-null while the others may be null.
 */
package com.valrevan.service.api.dravotro.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DravoTroVerificationInitStatusResponseDto(
    @SerializedName("status") val status: String?,
    @SerializedName("access_token") val accessToken: String,
    @SerializedName("scope") val scope: String?,
    @SerializedName("expires_in") val expiresIn: Long?
) : Serializable
