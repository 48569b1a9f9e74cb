/*
 * A channel response wrapper whose payload is an MfaChallengeRequiredDto.
 */
package com.valrevan.service.api.mfa.model

import com.valrevan.service.api.model.ChannelResponseWrapperDto

class MfaChallengeRequiredWrapperDto: ChannelResponseWrapperDto<MfaChallengeRequiredDto>()
