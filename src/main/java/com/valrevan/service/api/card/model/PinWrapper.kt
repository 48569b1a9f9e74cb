/*
 * Fixes the channel response wrapper's payload type to PinDto, giving Gson one concrete class for
 * PIN responses.
 */
package com.valrevan.service.api.card.model

import com.valrevan.service.api.model.ChannelResponseWrapperDto

class PinWrapper : ChannelResponseWrapperDto<PinDto>()
