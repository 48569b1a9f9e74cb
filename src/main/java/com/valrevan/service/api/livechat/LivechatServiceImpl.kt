/*
 * Implements the live chat calls by delegating to ChannelServicesAPI and chaining each returned
 * Single through the inherited snitchToAnalytics, tagged with that call's task constant from
 * LivechatService. The API and tracker are handed to BaseChannelService, which supplies the
 * channelServicesAPI used here.
 */
package com.valrevan.service.api.livechat

import analytics2.AnalyticsTracker
import com.valrevan.service.api.BaseChannelService
import com.valrevan.service.api.ChannelServicesAPI
import com.valrevan.service.api.exception.MacServiceThrowable
import com.valrevan.service.api.livechat.model.AgentDetailResponseDto
import com.valrevan.service.api.livechat.model.AoConfirmationResponseDto
import io.reactivex.Single
import com.valrevan.service.api.livechat.LivechatService.Companion.REQUEST_GET_AO_CONFIRMATION
import com.valrevan.service.api.livechat.LivechatService.Companion.REQUEST_GET_LIVE_CHAT_AGENT_DETAILS

class LivechatServiceImpl(
    channelServicesAPI: ChannelServicesAPI,
    analytics: AnalyticsTracker
) : BaseChannelService(channelServicesAPI, analytics), LivechatService {

    /**
     * Rebuilds the error as a new MacServiceThrowable from the old one's status code, error type,
     * url and message.
     */
    override fun getValrevanThrowable(macServiceThrowableOld: MacServiceThrowable) =
        MacServiceThrowable(macServiceThrowableOld.httpStatusCode,
                macServiceThrowableOld.errorType, macServiceThrowableOld.url, macServiceThrowableOld.message)

    override fun getLivechatAgentDetails(chatKey: String): Single<AgentDetailResponseDto> {
        // The fixed "LiveChatTranscript" string goes in as the first argument, ahead of the
        // caller's chatKey.
        return channelServicesAPI
                .getLivechatAgentDetails("LiveChatTranscript", chatKey)
                .snitchToAnalytics(task = REQUEST_GET_LIVE_CHAT_AGENT_DETAILS)
    }

    override fun getLivechatAoConfirmation(): Single<AoConfirmationResponseDto> {
        return channelServicesAPI
                .getLivechatAoConfirmation()
                .snitchToAnalytics(task = REQUEST_GET_AO_CONFIRMATION)
    }

}
