/*
 * Concrete subclass that binds the channel wrapper's payload type to ActivateDto.
 */
package com.valrevan.service.api.card.model

import com.valrevan.service.api.model.ChannelResponseWrapperDto

class ActivateWrapper :
    ChannelResponseWrapperDto<ActivateDto>()
