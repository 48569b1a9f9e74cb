/*
 * Binds the channel response wrapper to VrrEligibilityResponseDto as its payload.
 */
package com.valrevan.service.api.vrr.model

import com.valrevan.service.api.model.ChannelResponseWrapperDto

class VrrEligibilityResponseDtoWrapper : ChannelResponseWrapperDto<VrrEligibilityResponseDto>()
