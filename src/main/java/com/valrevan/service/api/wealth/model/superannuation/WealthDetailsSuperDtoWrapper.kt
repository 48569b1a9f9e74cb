package com.valrevan.service.api.wealth.model.superannuation

import com.valrevan.service.api.model.ChannelResponseWrapperDto

/**
 * Wrapper for Wealth details superannuation
 */
class WealthDetailsSuperDtoWrapper : ChannelResponseWrapperDto<WealthDetailsSuperDto>()
