/*
 * Concrete subclass that binds the channel wrapper's payload type to CardCredentialsDto.
 */
package com.valrevan.service.api.card.model

import com.valrevan.service.api.model.ChannelResponseWrapperDto

class CardCredentialsDtoWrapper :
    ChannelResponseWrapperDto<CardCredentialsDto>()
