package com.valrevan.service.api.mfa.model.clientidentityverification

import com.valrevan.service.api.model.ChannelResponseWrapperDto

/**
 * This object represents the [MfaClientIdentityVerificationDetailsDto] within a [ChannelResponseWrapperDto].
 */
class MfaClientIdentityVerificationWrapperDto :
    ChannelResponseWrapperDto<MfaClientIdentityVerificationDetailsDto>()
