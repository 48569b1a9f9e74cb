/*
 * Specialises the channel response wrapper so that it carries an MfaAoEsiDto.
 */
package com.valrevan.service.api.mfa.model.adviseronline

import com.valrevan.service.api.model.ChannelResponseWrapperDto

class MfaAoEsiWrapperDto : ChannelResponseWrapperDto<MfaAoEsiDto>()
