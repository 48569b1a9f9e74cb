/*
 * Fixes ChannelResponseWrapperDto's payload type to VrrOutcomeResponseDto as a named, non-generic
 * class.
 */
package com.valrevan.service.api.vrr.model

import com.valrevan.service.api.model.ChannelResponseWrapperDto

class VrrOutcomeResponseDtoWrapper : ChannelResponseWrapperDto<VrrOutcomeResponseDto>()
