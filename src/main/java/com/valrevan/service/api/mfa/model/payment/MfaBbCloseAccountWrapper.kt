/*
 * Channel response wrapper whose payload is a close-account DTO.
 */
package com.valrevan.service.api.mfa.model.payment

import com.valrevan.service.api.model.ChannelResponseWrapperDto

class MfaBbCloseAccountWrapper: ChannelResponseWrapperDto<MfaBbCloseAccountDto>()
