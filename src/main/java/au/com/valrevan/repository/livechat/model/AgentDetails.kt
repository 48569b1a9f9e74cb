/*
 * Holds a nullable transcript id, transcript name and agent name, and is Serializable.
 */
package au.com.valrevan.repository.livechat.model

import java.io.Serializable

data class AgentDetails(
        val liveChatTranscriptId: String?,
        val liveChatTranscriptName: String?,
        val agentName: String?
) : Serializable
