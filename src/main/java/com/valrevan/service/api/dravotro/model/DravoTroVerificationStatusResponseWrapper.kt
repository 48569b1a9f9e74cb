/*
 * Binds the channel response wrapper to the verification status reply.
 */
package com.valrevan.service.api.dravotro.model

import com.valrevan.service.api.model.ChannelResponseWrapperDto

class DravoTroVerificationStatusResponseWrapper : ChannelResponseWrapperDto<DravoTroVerificationStatusResponseDto>()
