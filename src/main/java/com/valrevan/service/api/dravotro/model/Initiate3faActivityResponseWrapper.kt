/*
 * Fixes the shared channel wrapper's payload type to the initiate-3fa DTO.
 */
package com.valrevan.service.api.dravotro.model

import com.valrevan.service.api.model.ChannelResponseWrapperDto

class Initiate3faActivityResponseWrapper : ChannelResponseWrapperDto<Initiate3faActivityResponseDto>()
