/*
 * Channel response wrapper for a confirmed card-credentials view activity whose request and
 * response are typed the same.
 */
package com.valrevan.service.api.mfa.model.payment

import com.valrevan.service.api.card.model.CardCredentialsRequestDto
import com.valrevan.service.api.mfa.model.MfaActivityDetailsWithResponseDto
import com.valrevan.service.api.model.ChannelResponseWrapperDto

class MfaViewCardCredentialsConfirmWrapperDto :
    ChannelResponseWrapperDto<MfaViewCardCredentialsConfirmWrapperDto.MfaViewCardCredentialsActivityConfirmedDto>() {

    /**
     * Uses CardCredentialsRequestDto for both type arguments, so the response is read into the
     * request's shape.
     */
    class MfaViewCardCredentialsActivityConfirmedDto :
        MfaActivityDetailsWithResponseDto<CardCredentialsRequestDto, CardCredentialsRequestDto>()
}
