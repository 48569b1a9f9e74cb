package com.valrevan.service.api.mfa.model.device

import java.io.Serializable

/**
 * A DTO class that represents a [MfaVerifyDeviceActivityDetails] type that implements [Serializable].
 */
class MfaVerifyDeviceV3ActivityDetailsDto : Serializable,
    MfaVerifyDeviceActivityDetails<MfaVerifyDeviceV3ActivityRequestDto, MfaVerifyDeviceActivityResponseDto>()
