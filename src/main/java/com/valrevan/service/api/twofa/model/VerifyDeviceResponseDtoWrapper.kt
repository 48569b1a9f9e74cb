/*
 * Fixes the channel response wrapper's payload type to VerifyDeviceResponseDto.
 */
package com.valrevan.service.api.twofa.model

import com.valrevan.service.api.model.ChannelResponseWrapperDto

class VerifyDeviceResponseDtoWrapper : ChannelResponseWrapperDto<VerifyDeviceResponseDto>()
