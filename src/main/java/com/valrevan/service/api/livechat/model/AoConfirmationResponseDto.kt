/*
 * Gson envelope whose JSON "response" object becomes a nullable confirmation payload.
 */
package com.valrevan.service.api.livechat.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AoConfirmationResponseDto(
    @SerializedName("response") val response: AoConfirmationDto?
) : Serializable
