/*
 * Channel response wrapper for a confirmed activity whose type argument is itself a channel
 * wrapper around an NPP account.
 */
package com.valrevan.service.api.mfa.model.payment

import com.valrevan.service.api.mfa.model.MfaActivityConfirmedDto
import com.valrevan.service.api.model.ChannelResponseWrapperDto
import com.valrevan.service.api.npp.model.NppAccountDto

class MfaNppActivityConfirmedWrapperDto :
    ChannelResponseWrapperDto<MfaNppActivityConfirmedWrapperDto.MfaNppActivityConfirmedDto>() {

    class MfaNppActivityConfirmedDto :
        MfaActivityConfirmedDto<ChannelResponseWrapperDto<NppAccountDto>>()
}
