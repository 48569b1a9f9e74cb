/*
 * Fixes the channel response wrapper's payload type to SecureCodeDto.
 */
package com.valrevan.service.api.twofa.model

import com.valrevan.service.api.model.ChannelResponseWrapperDto

class SecureCodeWrapper : ChannelResponseWrapperDto<SecureCodeDto>()
