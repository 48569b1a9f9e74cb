/*
 * Wraps a PortfolioDto as the payload of a ChannelResponseWrapperDto response.
 */
package com.valrevan.service.api.wealth.model

import com.valrevan.service.api.model.ChannelResponseWrapperDto

class PortfolioDtoWrapper: ChannelResponseWrapperDto<PortfolioDto>()
