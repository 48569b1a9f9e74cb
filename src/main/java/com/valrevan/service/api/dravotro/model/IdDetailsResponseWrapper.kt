/*
 * Fixes the shared channel wrapper's payload type to the ID details DTO.
 */
package com.valrevan.service.api.dravotro.model

import com.valrevan.service.api.model.ChannelResponseWrapperDto

class IdDetailsResponseWrapper : ChannelResponseWrapperDto<IdDetailsResponseDto>()
