/*
 * Fixes the channel response wrapper's type argument to PaymentMandateDto.
 */
package com.valrevan.service.api.payto.model

import com.valrevan.service.api.model.ChannelResponseWrapperDto

class PaymentMandateDtoWrapper : ChannelResponseWrapperDto<PaymentMandateDto>()
