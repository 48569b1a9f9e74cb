/*
 * Fixes the shared channel wrapper's payload type to the finalize-3fa DTO.
 */
package com.valrevan.service.api.dravotro.model

import com.valrevan.service.api.model.ChannelResponseWrapperDto

class Finalize3faActivityResponseWrapper : ChannelResponseWrapperDto<Finalize3faActivityResponseDto>()
