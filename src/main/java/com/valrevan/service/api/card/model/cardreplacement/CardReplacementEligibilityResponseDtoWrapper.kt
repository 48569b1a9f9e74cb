/*
 * Ties the channel response wrapper to an eligibility response payload.
 */
package com.valrevan.service.api.card.model.cardreplacement

import com.valrevan.service.api.model.ChannelResponseWrapperDto

class CardReplacementEligibilityResponseDtoWrapper : ChannelResponseWrapperDto<CardReplacementEligibilityResponseDto>()
