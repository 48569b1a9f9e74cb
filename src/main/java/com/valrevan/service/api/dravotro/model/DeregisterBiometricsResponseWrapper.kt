/*
 * Fixes the shared channel wrapper's payload type to the deregistration DTO.
 */
package com.valrevan.service.api.dravotro.model

import com.valrevan.service.api.model.ChannelResponseWrapperDto

class DeregisterBiometricsResponseWrapper : ChannelResponseWrapperDto<DeregisterBiometricsResponseDto>()
