/*
 * Binds the shared channel response wrapper to the verification-init status DTO, so its payload
 * deserializes as that type.
 */
package com.valrevan.service.api.dravotro.model

import com.valrevan.service.api.model.ChannelResponseWrapperDto

class DravoTroVerificationInitStatusResponseWrapper :
    ChannelResponseWrapperDto<DravoTroVerificationInitStatusResponseDto>()
