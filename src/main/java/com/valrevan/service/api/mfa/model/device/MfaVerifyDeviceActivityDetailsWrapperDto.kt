package com.valrevan.service.api.mfa.model.device

import com.valrevan.service.api.model.ChannelResponseWrapperDto

/**
 * This object represents [MfaVerifyDeviceActivityDetailsDto] within a [ChannelResponseWrapperDto].
 */
class MfaVerifyDeviceActivityDetailsWrapperDto :
    ChannelResponseWrapperDto<MfaVerifyDeviceActivityDetailsDto>()
