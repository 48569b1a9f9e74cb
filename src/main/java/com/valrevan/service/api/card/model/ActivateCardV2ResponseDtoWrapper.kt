/*
 * Concrete subclass that binds the channel wrapper's payload type to the v2 activation response.
 */
package com.valrevan.service.api.card.model

import com.valrevan.service.api.model.ChannelResponseWrapperDto

class ActivateCardV2ResponseDtoWrapper :
    ChannelResponseWrapperDto<ActivateCardV2ResponseDto>()
