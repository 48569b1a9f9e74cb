package com.valrevan.service.api.mfa.model.card

import com.valrevan.service.api.card.model.ActivateCardV2RequestDto
import com.valrevan.service.api.mfa.model.MfaActivityDetailsDto
import com.valrevan.service.api.model.ChannelResponseWrapperDto

/**
 * This object represents [MfaCardActivateV2ActivityDetails] within a [ChannelResponseWrapperDto].
 */
class MfaCardActivateV2ActivityDetailsWrapperDto :
    ChannelResponseWrapperDto<MfaCardActivateV2ActivityDetailsWrapperDto.MfaCardActivateV2ActivityDetails>() {

    /**
     * A DTO class that represents the generic [MfaActivityDetails] to activate a card.
     */
    class MfaCardActivateV2ActivityDetails : MfaActivityDetailsDto<ActivateCardV2RequestDto>()
}
