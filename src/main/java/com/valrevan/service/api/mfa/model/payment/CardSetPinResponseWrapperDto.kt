/*
 * Non-generic subclass of ChannelResponseWrapperDto that fixes its type argument to
 * MfaCardSetPinDetailsDto.
 */
package com.valrevan.service.api.mfa.model.payment

import com.valrevan.service.api.card.model.MfaCardSetPinDetailsDto
import com.valrevan.service.api.model.ChannelResponseWrapperDto

class CardSetPinResponseWrapperDto : ChannelResponseWrapperDto<MfaCardSetPinDetailsDto>()
