/*
 * Response wrapper for card set-PIN activity details. Its nested type extends the activity details
 * base and uses set-PIN details as its payload.
 */
package com.valrevan.service.api.mfa.model.payment

import com.valrevan.service.api.card.model.MfaCardSetPinDetailsDto
import com.valrevan.service.api.mfa.model.MfaActivityDetailsDto
import com.valrevan.service.api.model.ChannelResponseWrapperDto

class MfaCardSetPinActivityDetailsWrapperDto: ChannelResponseWrapperDto<MfaCardSetPinActivityDetailsWrapperDto.MfaCardSetPinActivityDetailsDto>() {
    class MfaCardSetPinActivityDetailsDto : MfaActivityDetailsDto<MfaCardSetPinDetailsDto>()
}
