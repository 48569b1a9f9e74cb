package com.valrevan.service.api.ntb.model

import com.valrevan.service.api.dravotro.model.MatchPartyResponseDto

/**
 * The answer to a party match.
 */
class MatchPartyResponseWrapperDto : NtbResponseWrapperDto<MatchPartyResponseDto>()
