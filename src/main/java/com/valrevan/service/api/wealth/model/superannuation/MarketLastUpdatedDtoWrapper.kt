/*
 * Fixes ChannelResponseWrapperDto's type argument to MarketLastUpdatedDto in a plain class that
 * can be named directly when deserializing.
 */
package com.valrevan.service.api.wealth.model.superannuation

import com.valrevan.service.api.model.ChannelResponseWrapperDto
import com.valrevan.service.api.wealth.model.MarketLastUpdatedDto

class MarketLastUpdatedDtoWrapper : ChannelResponseWrapperDto<MarketLastUpdatedDto>()
