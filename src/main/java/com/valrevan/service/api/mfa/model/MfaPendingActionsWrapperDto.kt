package com.valrevan.service.api.mfa.model

import com.valrevan.service.api.model.ChannelResponseWrapperDto

/**
 * DTO object to hold the MFA response.
 */
class MfaPendingActionsWrapperDto: ChannelResponseWrapperDto<PendingActionDataDto>()
