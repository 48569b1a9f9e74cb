/*
 * Binds the generic channel response wrapper to the card replacement response type.
 */
package com.valrevan.service.api.card.model.cardreplacement

import com.valrevan.service.api.model.ChannelResponseWrapperDto

class CardReplacementResponseDtoWrapper : ChannelResponseWrapperDto<CardReplacementResponseDto>()
