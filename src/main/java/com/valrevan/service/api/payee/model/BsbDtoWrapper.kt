/*
 * Concrete subclass that fixes ChannelResponseWrapperDto's type argument to BsbDto, so the type
 * stays visible to reflection.
 */
package com.valrevan.service.api.payee.model

import com.valrevan.service.api.model.ChannelResponseWrapperDto

class BsbDtoWrapper : ChannelResponseWrapperDto<BsbDto>()
