/*
 * Gson envelope whose JSON "response" object becomes nullable agent details.
 */
package com.valrevan.service.api.livechat.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AgentDetailResponseDto(
    @SerializedName("response") val response: AgentDetailsDto?
) : Serializable
