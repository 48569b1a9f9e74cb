/*
 * Gives ChannelResponseWrapperDto specialised to MfaEsiDto its own non-generic class.
 */
package com.valrevan.service.api.mfa.model.esi

import com.valrevan.service.api.model.ChannelResponseWrapperDto

class MfaEsiWrapperDto : ChannelResponseWrapperDto<MfaEsiDto>()
