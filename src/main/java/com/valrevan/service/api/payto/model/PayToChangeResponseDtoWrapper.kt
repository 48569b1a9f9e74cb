/*
 * Fixes the channel response wrapper's type argument to PayToChangeResponseDto.
 */
package com.valrevan.service.api.payto.model

import com.valrevan.service.api.model.ChannelResponseWrapperDto

class PayToChangeResponseDtoWrapper : ChannelResponseWrapperDto<PayToChangeResponseDto>()
