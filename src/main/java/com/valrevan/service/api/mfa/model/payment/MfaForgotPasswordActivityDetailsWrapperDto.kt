/*
 * Channel response wrapper whose payload is activity details typed on the password recovery
 * request.
 */
package com.valrevan.service.api.mfa.model.payment

import com.valrevan.service.api.authentication.model.RecoverPasswordRequestDto
import com.valrevan.service.api.mfa.model.MfaActivityDetailsDto
import com.valrevan.service.api.model.ChannelResponseWrapperDto

class MfaForgotPasswordActivityDetailsWrapperDto :
    ChannelResponseWrapperDto<MfaForgotPasswordActivityDetailsWrapperDto.MfaForgotPasswordActivityDetailsDto>() {

    /**
     * Nested subclass that fixes the details' generic parameter to RecoverPasswordRequestDto for
     * the outer wrapper.
     */
    class MfaForgotPasswordActivityDetailsDto :
        MfaActivityDetailsDto<RecoverPasswordRequestDto>()
}
