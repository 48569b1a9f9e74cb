/*
 * Channel response wrapper whose payload is a DTT payment DTO.
 */
package com.valrevan.service.api.mfa.model.payment

import com.valrevan.service.api.model.ChannelResponseWrapperDto

class MfaBbDttPaymentWrapper : ChannelResponseWrapperDto<MfaBbDttPaymentDto>()
