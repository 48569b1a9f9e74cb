/*
 * Channel response wrapper for a confirmed activity typed on the password recovery request DTO.
 */
package com.valrevan.service.api.mfa.model.payment

import com.valrevan.service.api.authentication.model.RecoverPasswordRequestDto
import com.valrevan.service.api.mfa.model.MfaActivityConfirmedDto
import com.valrevan.service.api.model.ChannelResponseWrapperDto

class MfaForgotPasswordActivityConfirmedWrapperDto :
    ChannelResponseWrapperDto<MfaForgotPasswordActivityConfirmedWrapperDto.MfaForgotPasswordActivityConfirmedDto>() {

    /**
     * Nested subclass binding the confirmed activity's generic parameter to
     * RecoverPasswordRequestDto so the outer wrapper stays non-generic.
     */
    class MfaForgotPasswordActivityConfirmedDto :
        MfaActivityConfirmedDto<RecoverPasswordRequestDto>()
}
