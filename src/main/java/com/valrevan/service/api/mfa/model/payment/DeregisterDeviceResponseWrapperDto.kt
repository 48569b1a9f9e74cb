/*
 * Non-generic ChannelResponseWrapperDto subclass whose type argument is fixed to
 * DeactivateDevicesRequestDto.
 */
package com.valrevan.service.api.mfa.model.payment

import com.valrevan.service.api.devicemanagement.model.DeactivateDevicesRequestDto
import com.valrevan.service.api.model.ChannelResponseWrapperDto

class DeregisterDeviceResponseWrapperDto: ChannelResponseWrapperDto<DeactivateDevicesRequestDto>()
