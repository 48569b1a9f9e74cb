/*
 * Channel response wrapper for a confirmed UCD activity whose request and response are both typed
 * UcdDto.
 */
package com.valrevan.service.api.mfa.model.payment

import com.valrevan.service.api.mfa.model.MfaActivityDetailsWithResponseDto
import com.valrevan.service.api.model.ChannelResponseWrapperDto
import com.valrevan.service.api.user.model.UcdDto

class MfaUcdActivityConfirmedWrapperDto :
    ChannelResponseWrapperDto<MfaUcdActivityConfirmedWrapperDto.MfaUcdActivityConfirmedDto>() {

    /**
     * Extends the variant that has a response type rather than the confirmed base, and uses UcdDto
     * for both request and response.
     */
    class MfaUcdActivityConfirmedDto :
        MfaActivityDetailsWithResponseDto<UcdDto, UcdDto>()
}
