package com.valrevan.service.api.wealth.model.personal

import com.valrevan.service.api.model.ChannelResponseWrapperDto

/**
 * Wrapper for WealthDetailsPersonalDto.
 */
internal class WealthDetailsPersonalDtoWrapper : ChannelResponseWrapperDto<WealthDetailsPersonalDto>()
