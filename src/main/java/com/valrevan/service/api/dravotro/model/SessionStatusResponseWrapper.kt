/*
 * Binds the shared channel response wrapper to the session-status DTO.
 */
package com.valrevan.service.api.dravotro.model

import com.valrevan.service.api.model.ChannelResponseWrapperDto

class SessionStatusResponseWrapper : ChannelResponseWrapperDto<SessionStatusResponseDto>()
