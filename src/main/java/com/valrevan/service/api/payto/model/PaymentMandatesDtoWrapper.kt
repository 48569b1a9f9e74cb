/*
 * Fixes the channel response wrapper's type argument to the mandate list.
 */
package com.valrevan.service.api.payto.model

import com.valrevan.service.api.model.ChannelResponseWrapperDto

class PaymentMandatesDtoWrapper : ChannelResponseWrapperDto<PaymentMandatesDto>()
