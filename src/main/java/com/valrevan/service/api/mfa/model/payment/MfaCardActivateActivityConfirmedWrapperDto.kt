/*
 * Response wrapper for a confirmed card activation. Its nested type sets the confirmed-activity
 * payload to the card activation response wrapper.
 */
package com.valrevan.service.api.mfa.model.payment

import com.valrevan.service.api.mfa.model.MfaActivityConfirmedDto
import com.valrevan.service.api.model.ChannelResponseWrapperDto

class MfaCardActivateActivityConfirmedWrapperDto : ChannelResponseWrapperDto<MfaCardActivateActivityConfirmedWrapperDto.MfaCardActivateActivityConfirmedDto>() {
    class MfaCardActivateActivityConfirmedDto : MfaActivityConfirmedDto<CardActivateResponseWrapperDto>()
}
