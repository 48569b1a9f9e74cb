/*
 * Agent details that Gson fills from capitalised JSON keys; every field is nullable, so an absent
 * key leaves null.
 */
package com.valrevan.service.api.livechat.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AgentDetailsDto(
    @SerializedName("LiveChatTranscriptId") val liveChatTranscriptId: String?,
    @SerializedName("LiveChatTranscriptName") val liveChatTranscriptName: String?,
    @SerializedName("AgentName") val agentName: String?
) : Serializable
