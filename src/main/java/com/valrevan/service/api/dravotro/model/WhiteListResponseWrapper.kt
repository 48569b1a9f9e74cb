/*
 * Binds the channel response wrapper to the whitelist reply.
 */
package com.valrevan.service.api.dravotro.model

import com.valrevan.service.api.model.ChannelResponseWrapperDto

class WhiteListResponseWrapper : ChannelResponseWrapperDto<WhiteListResponseDto>()
