package com.valrevan.service.api.mfa.model.card

import com.valrevan.service.api.card.model.ActivateCardV2RequestDto
import com.valrevan.service.api.mfa.model.MfaActivityDetailsWithResponseDto
import com.valrevan.service.api.model.ChannelResponseWrapperDto

/**
 * This object represents [MfaCardActivateV2ActivityConfirmedDto] within a [ChannelResponseWrapperDto].
 */
class MfaCardActivateV2ActivityConfirmedWrapperDto :
    ChannelResponseWrapperDto<MfaCardActivateV2ActivityConfirmedWrapperDto.MfaCardActivateV2ActivityConfirmedDto>() {

    /**
     * A DTO class that represents the confirmed [MfaActivityDetails] to activate a card.
     */
    class MfaCardActivateV2ActivityConfirmedDto :
        MfaActivityDetailsWithResponseDto<ActivateCardV2RequestDto, ActivateCardV2RequestDto>()
}
