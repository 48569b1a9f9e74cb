/*
 * Channel response wrapper whose payload is a confirmed activity carrying a device deregistration
 * response wrapper.
 */
package com.valrevan.service.api.mfa.model.payment

import com.valrevan.service.api.mfa.model.MfaActivityConfirmedDto
import com.valrevan.service.api.model.ChannelResponseWrapperDto

class MfaDeregisterDeviceActivityConfirmedWrapperDto :
    ChannelResponseWrapperDto<MfaDeregisterDeviceActivityConfirmedWrapperDto.MfaDeregisterDeviceActivityConfirmedDto>() {

    /**
     * Nested subclass that fixes the confirmed payload type, so the outer wrapper needs no type
     * arguments where it is used.
     */
    class MfaDeregisterDeviceActivityConfirmedDto :
        MfaActivityConfirmedDto<DeregisterDeviceResponseWrapperDto>()
}
