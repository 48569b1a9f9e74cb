/*
 * Channel response envelope typed with a PayID action request payload.
 */
package com.valrevan.service.api.npp.model

import com.valrevan.service.api.model.ChannelResponseWrapperDto

class PayIdActionResponseDtoWrapper : ChannelResponseWrapperDto<PayIdActionRequestDto>()
