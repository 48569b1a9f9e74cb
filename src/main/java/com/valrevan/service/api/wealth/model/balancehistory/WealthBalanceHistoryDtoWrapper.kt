/*
 * Fixes the channel response wrapper's payload type to BalanceHistoryDto.
 */
package com.valrevan.service.api.wealth.model.balancehistory

import com.valrevan.service.api.model.ChannelResponseWrapperDto

class WealthBalanceHistoryDtoWrapper : ChannelResponseWrapperDto<BalanceHistoryDto>()
