package com.valrevan.service.api.mfa.model

import com.valrevan.service.api.model.ChannelResponseWrapperDto

/**
 * MFA status wrapper
 */
class MfaStatusWrapperDto : ChannelResponseWrapperDto<MfaStatusDto>()
