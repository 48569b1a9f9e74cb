package com.valrevan.service.api.dravotro.model

import com.valrevan.service.api.model.ChannelResponseWrapperDto

/**
 * Wrapper for matchParty API response
 */
class MatchPartyResponseWrapper : ChannelResponseWrapperDto<MatchPartyResponseDto>()
