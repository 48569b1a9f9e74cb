/*
 * Non-generic subclass of ChannelResponseWrapperDto whose type argument is fixed to
 * MfaCardActivateDetailsDto.
 */
package com.valrevan.service.api.mfa.model.payment

import com.valrevan.service.api.card.model.MfaCardActivateDetailsDto
import com.valrevan.service.api.model.ChannelResponseWrapperDto

class CardActivateResponseWrapperDto : ChannelResponseWrapperDto<MfaCardActivateDetailsDto>()
