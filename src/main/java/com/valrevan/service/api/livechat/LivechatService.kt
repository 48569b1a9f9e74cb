/*
 * Declares the live chat API: one call fetches agent details for a chat key and another fetches
 * the confirmation, each returned as an RxJava Single that emits one value or an error.
 */
package com.valrevan.service.api.livechat

import com.valrevan.service.api.ValrevanService
import com.valrevan.service.api.livechat.model.AgentDetailResponseDto
import com.valrevan.service.api.livechat.model.AoConfirmationResponseDto
import io.reactivex.Single

interface LivechatService : ValrevanService {

    /**
     * Get live chat agent
     */
    fun getLivechatAgentDetails(chatKey: String): Single<AgentDetailResponseDto>

    /**
     * Live Chat confirmation
     */
    fun getLivechatAoConfirmation(): Single<AoConfirmationResponseDto>

    /**
     * Task names the implementation passes to snitchToAnalytics, one per call.
     */
    companion object {

        const val REQUEST_GET_LIVE_CHAT_AGENT_DETAILS = "REQUEST_GET_LIVE_CHAT_AGENT_DETAILS"

        const val REQUEST_GET_AO_CONFIRMATION = "REQUEST_GET_AO_CONFIRMATION"
    }
}
