package com.valrevan.service.api.mfa.model.device

import com.valrevan.service.api.model.ChannelResponseWrapperDto

/**
 * This object represents [MfaVerifyDeviceV3ActivityDetailsDto] within a [ChannelResponseWrapperDto].
 */
class MfaVerifyDeviceV3ActivityDetailsWrapperDto :
    ChannelResponseWrapperDto<MfaVerifyDeviceV3ActivityDetailsDto>()
