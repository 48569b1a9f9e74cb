/*
 * Channel response wrapper whose payload is activity details typed on UcdDto.
 */
package com.valrevan.service.api.mfa.model.payment

import com.valrevan.service.api.mfa.model.MfaActivityDetailsDto
import com.valrevan.service.api.model.ChannelResponseWrapperDto
import com.valrevan.service.api.user.model.UcdDto

class MfaUcdActivityDetailsWrapperDto :
    ChannelResponseWrapperDto<MfaUcdActivityDetailsWrapperDto.MfaUcdActivityDetailsDto>() {

    /**
     * Nested subclass that fixes the details' generic parameter to UcdDto for the outer wrapper.
     */
    class MfaUcdActivityDetailsDto :
        MfaActivityDetailsDto<UcdDto>()
}
