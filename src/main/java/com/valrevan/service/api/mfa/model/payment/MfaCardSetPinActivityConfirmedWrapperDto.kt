/*
 * Response wrapper for a confirmed card PIN set. Its nested type sets the confirmed-activity
 * payload to the set-PIN response wrapper.
 */
package com.valrevan.service.api.mfa.model.payment

import com.valrevan.service.api.mfa.model.MfaActivityConfirmedDto
import com.valrevan.service.api.model.ChannelResponseWrapperDto

class MfaCardSetPinActivityConfirmedWrapperDto : ChannelResponseWrapperDto<MfaCardSetPinActivityConfirmedWrapperDto.MfaCardSetPinActivityConfirmedDto>() {
    class MfaCardSetPinActivityConfirmedDto : MfaActivityConfirmedDto<CardSetPinResponseWrapperDto>()
}
