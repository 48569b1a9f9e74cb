/*
 * Fixes the channel response wrapper's type parameter to ExchangeRateDto.
 */
package com.valrevan.service.api.exchangerate.model

import com.valrevan.service.api.model.ChannelResponseWrapperDto

class ExchangeRateWrapperDto : ChannelResponseWrapperDto<ExchangeRateDto>()
