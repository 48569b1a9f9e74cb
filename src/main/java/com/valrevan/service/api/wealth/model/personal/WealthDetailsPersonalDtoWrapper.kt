package com.valrevan.service.api.wealth.model.personal

import com.valrevan.service.api.model.ChannelResponseWrapperDto

/**
 * Wrapper for WealthDetailsPersonalDto.
 */
class WealthDetailsPersonalDtoWrapper : ChannelResponseWrapperDto<WealthDetailsPersonalDto>()
