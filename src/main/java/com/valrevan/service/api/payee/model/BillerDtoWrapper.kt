/*
 * Concrete subclass that fixes ChannelResponseWrapperDto's type argument to BillerDto, so the type
 * stays visible to reflection.
 */
package com.valrevan.service.api.payee.model

import com.valrevan.service.api.model.ChannelResponseWrapperDto

class BillerDtoWrapper : ChannelResponseWrapperDto<BillerDto>()
