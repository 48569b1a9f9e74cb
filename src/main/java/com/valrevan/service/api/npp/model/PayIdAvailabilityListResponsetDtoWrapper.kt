/*
 * Channel response envelope whose payload is the availability result list.
 */
package com.valrevan.service.api.npp.model

import com.valrevan.service.api.model.ChannelResponseWrapperDto

class PayIdAvailabilityListResponsetDtoWrapper : ChannelResponseWrapperDto<List<PayIdAvailabilityResponseDto>>()
