/*
 * Response wrapper for card activation details. The nested MfaCardActivateActivityConfirmedDto
 * extends the activity details base, not the confirmed one, and uses card activation details as
 * its payload.
 */
package com.valrevan.service.api.mfa.model.payment

import com.valrevan.service.api.card.model.MfaCardActivateDetailsDto
import com.valrevan.service.api.mfa.model.MfaActivityDetailsDto
import com.valrevan.service.api.model.ChannelResponseWrapperDto

class MfaCardActivateActivityDetailsWrapperDto : ChannelResponseWrapperDto<MfaCardActivateActivityDetailsWrapperDto.MfaCardActivateActivityConfirmedDto>() {
    class MfaCardActivateActivityConfirmedDto : MfaActivityDetailsDto<MfaCardActivateDetailsDto>()
}
