/*
 * Binds the channel response wrapper to an UpdateNppResponseDto payload as one concrete type.
 */
package com.valrevan.service.api.npp.model

import com.valrevan.service.api.model.ChannelResponseWrapperDto

class UpdateNppResponseDtoWrapper : ChannelResponseWrapperDto<UpdateNppResponseDto>()
