/*
 * A channel response wrapper whose payload is an MfaChallengeDto.
 */
package com.valrevan.service.api.mfa.model

import com.valrevan.service.api.model.ChannelResponseWrapperDto

class MfaChallengeWrapperDto : ChannelResponseWrapperDto<MfaChallengeDto>()
