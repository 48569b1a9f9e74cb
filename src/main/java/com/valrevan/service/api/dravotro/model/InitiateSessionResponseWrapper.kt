package com.valrevan.service.api.dravotro.model

import com.valrevan.service.api.model.ChannelResponseWrapperDto

/**
 * Wrapper for initiateSession API response
 */
class InitiateSessionResponseWrapper : ChannelResponseWrapperDto<InitiateSessionResponseDto>()
