/*
 * Envelope carrying availability requests; NppServiceImpl sends it as request body.
 */
package com.valrevan.service.api.npp.model

import com.valrevan.service.api.model.ChannelResponseWrapperDto

class PayIdAvailabilityListResponseDtoWrapper : ChannelResponseWrapperDto<List<PayIdAvailabilityRequestDto>>()
