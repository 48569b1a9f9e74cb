package com.valrevan.service.api.ntb.model

import com.valrevan.service.api.dravotro.model.MatchPartyResponseDto
import com.valrevan.service.api.model.ChannelResponseWrapperDto

/**
 * The answer to a party match.
 */
class MatchPartyResponseWrapperDto : ChannelResponseWrapperDto<MatchPartyResponseDto>()
