package com.valrevan.service.api.mfa.model.cdr

import com.valrevan.service.api.model.ChannelResponseWrapperDto

/**
 * This object represents [MfaCdrLoginDetailsDto] within a [ChannelResponseWrapperDto].
 */
class MfaCdrLoginActivityDetailsWrapperDto : ChannelResponseWrapperDto<MfaCdrLoginDetailsDto>()
