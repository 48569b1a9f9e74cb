/*
 * Binds ChannelResponseWrapperDto to a list of RegisterAccountDto records as a concrete class.
 */
package com.valrevan.service.api.gcm.model

import com.valrevan.service.api.model.ChannelResponseWrapperDto

class RegisterAccountResponseDto : ChannelResponseWrapperDto<List<RegisterAccountDto>>()
