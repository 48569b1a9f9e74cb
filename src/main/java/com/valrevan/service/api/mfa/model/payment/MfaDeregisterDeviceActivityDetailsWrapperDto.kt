/*
 * Channel response wrapper whose payload is activity details typed on DeactivateDevicesRequestDto,
 * so the details carry the device deactivation request.
 */
package com.valrevan.service.api.mfa.model.payment

import com.valrevan.service.api.devicemanagement.model.DeactivateDevicesRequestDto
import com.valrevan.service.api.mfa.model.MfaActivityDetailsDto
import com.valrevan.service.api.model.ChannelResponseWrapperDto

class MfaDeregisterDeviceActivityDetailsWrapperDto :
    ChannelResponseWrapperDto<MfaDeregisterDeviceActivityDetailsWrapperDto.MfaDeregisterDeviceActivityDetailsDto>() {

    /**
     * A concrete nested subclass binds the generic parameter once, and the outer wrapper names it
     * as its payload type.
     */
    class MfaDeregisterDeviceActivityDetailsDto :
        MfaActivityDetailsDto<DeactivateDevicesRequestDto>()
}
