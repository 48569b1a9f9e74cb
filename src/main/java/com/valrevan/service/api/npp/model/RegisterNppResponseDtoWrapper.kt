/*
 * Binds the channel response wrapper to a RegisterNppResponseDto payload as one concrete type.
 */
package com.valrevan.service.api.npp.model

import com.valrevan.service.api.model.ChannelResponseWrapperDto

class RegisterNppResponseDtoWrapper : ChannelResponseWrapperDto<RegisterNppResponseDto>()
